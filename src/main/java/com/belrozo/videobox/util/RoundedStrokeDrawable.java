/*
 * Draws its Shape normally, then strokes a rounded-rectangle outline over it inside the bounds.
 * The top corners are always rounded by radius, and the bottom corners only when roundBottom is
 * set.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public final class RoundedStrokeDrawable extends ShapeDrawable {

    private int strokeWidth;
    private int strokeColor;
    private int radius;
    private boolean roundBottom;

    public RoundedStrokeDrawable(Shape s, int width, int color, int radius,
            boolean roundBottom) {
        super(s);
        strokeWidth = width;
        strokeColor = color;
        this.radius = radius;
        this.roundBottom = roundBottom;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Eight values, an x and a y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, as Path.addRoundRect expects.
        float[] outerR = new float[8];
        if (roundBottom) {
            outerR[4] = radius;
            outerR[5] = radius;
            outerR[6] = radius;
            outerR[7] = radius;
        } else {
            outerR[4] = 0;
            outerR[5] = 0;
            outerR[6] = 0;
            outerR[7] = 0;
        }
        outerR[0] = radius;
        outerR[1] = radius;
        outerR[2] = radius;
        outerR[3] = radius;
        Rect r = getBounds();

        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setStrokeWidth(strokeWidth);
        p.setColor(strokeColor);

        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // bounds. The integer division rounds down, e.g. width 5 gives an inset of 2.
        RectF outerRec = new RectF(r.left + strokeWidth / 2, r.top
                + strokeWidth / 2, r.right - strokeWidth / 2, r.bottom
                - strokeWidth / 2);

        Path path = new Path();
        path.addRoundRect(outerRec, outerR, Path.Direction.CW);
        canvas.drawPath(path, p);
    }
}
