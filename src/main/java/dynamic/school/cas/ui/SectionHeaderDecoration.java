/*
 * Draws one shared header view over a RecyclerView, both at each position the callback marks as a
 * header and wherever the callback's title changes, and pushes header rows down to leave room for
 * it. The header view is inflated and measured once, on the first onDrawOver, and then reused for
 * every section. Its content is a row of labels, one per CasType name in the list given at
 * construction, so every section shows the same labels. The title is only compared to find where
 * sections start. With sticky headers, the drawn header is kept from moving above the top edge.
 */
package dynamic.school.cas.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.castypes.model.CasType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


/**
 * This item decoration will render a header view when the adapter position
 * is a header item.
 *
 * The SectionHeaderCallback passed in determines where the header views
 * are and which title each position has.
 */
public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean stickyHeader;
    private final SectionHeaderCallback sectionCallback;
    /**
     * Layout resource inflated for the header; it must contain a LinearLayout with id
     * linear_cas_types.
     */
    private final int headerLayoutRes;
    private final List<CasType> items;

    /**
     * Built lazily and then kept, so changes to items after the first draw are not shown.
     */
    private View sectionHeader;

    public SectionHeaderDecoration(int heightHeader, int headerOffset, boolean stickyHeader, List<CasType> list, SectionHeaderCallback sectionCallback) {
        this.headerLayoutRes = heightHeader;
        this.headerOffset = headerOffset;
        this.stickyHeader = stickyHeader;
        this.items = list;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Header rows get a top inset of headerOffset pixels, which is the gap the header is drawn
        // into.
        int position = parent.getChildAdapterPosition(view);
        if (sectionCallback.isHeader(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // create and measure the header view once
        if (sectionHeader == null) {
            sectionHeader = createHeaderView(parent);
            measureAndLayout(sectionHeader, parent);
        }

        CharSequence previousHeader = "";
        // Walks the attached children; the null check below skips any index that has no child
        // view.
        for (int i = 0; i <= parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            CharSequence title = sectionCallback.getHeaderTitle(position);

            // A header goes above the first child of each run with the same title, and above any
            // child the callback calls a header even if its title repeats.
            if (child != null && (!Objects.equals(previousHeader, title) || sectionCallback.isHeader(position))) {
                drawHeader(c, child, sectionHeader);
                previousHeader = title;
            }
        }
    }

    public interface SectionHeaderCallback {
        boolean isHeader(int itemPosition);
        CharSequence getHeaderTitle(int itemPosition);
    }

    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        // Places the header just above the child; when sticky, the offset is clamped at 0, so a
        // child at y 30 under a 50-pixel header draws it at 0, not -20.
        c.translate(0, stickyHeader ? Math.max(0, child.getTop() - headerView.getHeight()) : child.getTop() - headerView.getHeight());
        headerView.draw(c);
        c.restore();
    }

    /**
     * Measures the header view to make sure its size is greater than 0 and will be drawn
     */
    private void measureAndLayout(View view, RecyclerView parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Exact parent width, with the height left free so the header takes its own wrapped
        // height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Creates a new header view
     */
    private View createHeaderView(RecyclerView parent) {
        // Inflated without attaching to the parent, since it is only drawn onto the canvas and
        // never added as a child.
        View view = LayoutInflater.from(parent.getContext()).inflate(headerLayoutRes, parent, false);

        // One 250 by 50 pixel params object, with 10-pixel margins, is shared by every label.
        final LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(250, 50);
        tvLayoutParams.setMarginStart(10);
        tvLayoutParams.setMarginEnd(10);
        List<TextView> list = new ArrayList<>();
        for (CasType t : items) {
            final TextView o = new TextView(parent.getContext());
            o.setGravity(Gravity.CENTER_VERTICAL);
            o.setText(t.getName());
            o.setTextColor(Color.WHITE);
            o.setLayoutParams(tvLayoutParams);
            LinearLayout llTypes = view.findViewById(R.id.linear_cas_types);
            llTypes.addView(o);
            list.add(o);
        }

        return view;
    }
}
