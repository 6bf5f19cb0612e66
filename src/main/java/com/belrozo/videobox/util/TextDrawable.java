/*
 * Draws one StaticLayout of text, which is measured and laid out once in the constructor and
 * offset by optional vertical padding. Colour, alpha and colour filter are stored by the setters
 * and pushed onto the shared TextPaint on each draw. The intrinsic size is the layout size plus
 * padding.
 */
package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This drawable draw a text use specified Typeface, text size and text color.
 */
public final class TextDrawable extends Drawable {

    private TextPaint paint;
    private int alpha = -1;
    @Nullable
    private String text;
    private StaticLayout layout;
    private Typeface typeface;
    private float textSize;
    private int textColor;
    private ColorFilter colorFilter;
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    public TextDrawable(@Nullable String text, Typeface typeface, float size, int color) {
        this.text = text == null ? "" : text;
        this.typeface = typeface;
        this.textSize = size;
        this.textColor = color;
        paint = new TextPaint();
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
        paint.setTextSize(this.textSize);
        paint.setColor(this.textColor);
        paint.setAlpha(alpha);
        paint.setAntiAlias(true);
        // Rounds the measured width to the nearest pixel, e.g. 41.6 becomes 42 and 41.4 becomes
        // 41.
        int textWidth = (int) (StaticLayout.getDesiredWidth(this.text, paint) + 0.5F);
        layout = new StaticLayout(this.text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0, false);
    }

    /**
     * Left and right padding are reset to 0; only top and bottom can be set.
     */
    public final void setPadding(int top, int bottom) {
        paddingLeft = 0;
        paddingTop = top;
        paddingRight = 0;
        paddingBottom = bottom;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter);
        }
        // Reapplied on each draw because setAlpha and setColorFilter only store their values.
        paint.setColor(textColor);
        paint.setAlpha(alpha);
        canvas.save();
        canvas.translate(paddingLeft, paddingTop);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // E.g. a 20-pixel-high layout with padding 4 above and 6 below reports 30.
        return layout.getHeight() + paddingTop + paddingBottom;
    }

    @Override
    public final int getIntrinsicWidth() {
        return layout.getWidth() + paddingLeft + paddingRight;
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
