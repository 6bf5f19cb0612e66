package com.belrozo.videobox.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This span just replace the original character sequence with a string horizontally. It
 * occupies the space of that string in the character sequence, but does not really add
 * characters to it.
 */
public final class TextReplacementSpan extends ReplacementSpan {
    private String text;

    public TextReplacementSpan(@Nullable String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        // Draws the replacement string at the span's x and baseline y. The original characters
        // between start and end are not drawn.
        canvas.drawText(this.text, 0, this.text.length(), x, y, paint);
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // Fills in the paint's font metrics so the line keeps the height of normal text.
        if (fontMetricsInt != null) {
            paint.getFontMetricsInt(fontMetricsInt);
        }
        // The span is exactly as wide as the replacement string, truncated to whole pixels.
        return (int) paint.measureText(this.text, 0, this.text.length());
    }
}
