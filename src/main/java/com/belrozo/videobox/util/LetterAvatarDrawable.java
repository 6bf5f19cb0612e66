/*
 * Draws a fixed letter-avatar drawable resource stretched to its bounds. The constructor also
 * picks a palette colour from the name by a character-sum rule and loads the icon through the
 * application context.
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

public final class LetterAvatarDrawable extends Drawable {

    @NonNull
    private final Drawable icon;
    private int color = 0xff4A4C4E;

    /**
     * Twelve palette colours, indexed by pickColor.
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
     * Sums the characters modulo 12, reducing at each step. For example, "xy" gives 120 % 12 = 0,
     * then 121 % 12 = 1, which selects avatarColor2. A null or empty key gives index 0.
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

    private LetterAvatarDrawable(String name) {
        Context context = AppContext.getInstance();
        color = pickColor(context, name);
        // The icon is loaded once here and reused for every draw.
        icon = context.getResources().getDrawable(app.res.ids.DrawableIds.letterAvatarIcon);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Bounds are reapplied on each draw, so the icon follows any resize.
        icon.setBounds(bounds);
        icon.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
