/*
 * Draws one vertical timeline row's marker: a filled gray circle centred in the view plus 2dp
 * lines to the top edge, the bottom edge, both or neither. getTimeLineViewType maps a row position
 * and a row count to one of the four type constants, and applyViewType stores that type and
 * requests a redraw, so onDraw paints the type applied last.
 */
package dynamic.school.informatics.utils.timelineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marker of one timeline row: a dot with the line coming from the row above and going on to the row below.
 */
public class TimelineView extends View {

    public static final int NORMAL = 0, START = 1, END = 2, ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private int lineType = NORMAL;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(DpConverter.dpToPx(2, context));
        markerSize = DpConverter.dpToPx(14, context);
    }

    /**
     * A single row is ONLYONE whatever its position; otherwise the first row is START and the last
     * END, so with total 3 the positions 0, 1 and 2 give START, NORMAL and END.
     */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == total - 1) return END;
        return NORMAL;
    }

    public void applyViewType(int viewType) {
        lineType = viewType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f, y = getHeight() / 2f;
        // Radius is half the smaller of 14dp and the view's shorter side, so the dot shrinks to
        // fit a small view; both lines stop at the circle's edge instead of crossing it.
        float radius = Math.min(markerSize, Math.min(getWidth(), getHeight())) / 2f;
        if (lineType == NORMAL || lineType == END) canvas.drawLine(x, 0, x, y - radius, paint);
        if (lineType == NORMAL || lineType == START) canvas.drawLine(x, y + radius, x, getHeight(), paint);
        canvas.drawCircle(x, y, radius, paint);
    }
}
