/*
 * Draws a square avatar: a background colour picked from a name, with an optional icon centred
 * over it at three fifths of the width.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.AppContext;

public final class IconAvatarDrawable extends Drawable {
    private static final String TAG = "IconAvatarDrawable";

    private Drawable icon;
    private int alpha = -1;
    private ColorFilter colorFilter;

    /**
     * Twelve palette colours; pickColor's index always falls within 0 to 11.
     */
    private static final int[] COLORS = {
            app.res.ids.ColorIds.avatarColor1,
            app.res.ids.ColorIds.avatarColor2,
            app.res.ids.ColorIds.avatarColor3,
            app.res.ids.ColorIds.avatarColor4,
            app.res.ids.ColorIds.avatarColor5,
            app.res.ids.ColorIds.avatarColor6,
            app.res.ids.ColorIds.avatarColor7,
            app.res.ids.ColorIds.avatarColor8,
            app.res.ids.ColorIds.avatarColor9,
            app.res.ids.ColorIds.avatarColor10,
            app.res.ids.ColorIds.avatarColor11,
            app.res.ids.ColorIds.avatarColor12,
    };

    /**
     * Keeps a running character sum reduced modulo 12 at each step, so it cannot overflow. For
     * example, "Ab" gives 65 % 12 = 5, then (5 + 98) % 12 = 7, which selects avatarColor8. A null
     * or empty key gives index 0.
     */
    private static int pickColor(@NonNull Context ctx, @Nullable String key) {
        int colorId = 0;
        if (key != null) {
            // sum of the characters modulo the number of colors
            int hashCode = 0;
            for (int i = 0; i < key.length(); i++) {
                hashCode = (hashCode + key.charAt(i)) % 12;
            }
            colorId = hashCode;
        }

        int[] colors = COLORS;

        return ctx.getResources().getColor(colors[colorId]);
    }

    /**
     * The initial value is replaced by the constructor's pick.
     */
    private int backgroundColor = 0xff4A4C4E;

    public IconAvatarDrawable(Drawable icon, String name) {
        this.backgroundColor = pickColor(AppContext.getInstance(), name);
        this.icon = icon;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int ofsX = bounds.left;
        int ofsY = bounds.top;
        int w = bounds.width();

        // drawColor fills the canvas's whole current clip, not just the bounds.
        canvas.drawColor(backgroundColor);

        // the width of image is 3/5 of the container
        w = w * 3 / 5;
        int minSize = (bounds.width() - w) / 2;
        int maxSize = (bounds.width() + w) / 2;
        // With a null icon only the background is drawn.
        if (icon != null) {
            icon.setBounds(ofsX + minSize, ofsY + minSize, ofsX + maxSize, ofsY + maxSize);
            icon.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
