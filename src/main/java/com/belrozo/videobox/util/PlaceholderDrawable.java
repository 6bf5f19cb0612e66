/*
 * Draws a placeholder avatar: a solid background from a 12-color palette chosen by summing a key
 * string's characters, with the name's abbreviation centered in a text size fitted to the bounds.
 * The constructor resolves the colors and the abbreviation once through the global context. draw
 * rebuilds the text paint on each call and applies the stored alpha and color filter to the text
 * only, not to the background.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shared.res.R;

import com.belrozo.videobox.AppContext;

import us.zoom.androidlib.util.DefaultNameAbbrGenerator;
import us.zoom.androidlib.util.INameAbbrGenerator;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.LocaleUtil;
import us.zoom.androidlib.utils.ResourcesUtil;
import us.zoom.androidlib.utils.StringUtil;
import us.zoom.androidlib.utils.UIUtil;

public final class PlaceholderDrawable extends Drawable {
    private static final String TAG = "NameAbbrAvatarDrawable";
    private ColorFilter colorFilter;
    /**
     * Indexed by pickColorForName's result, 0 to 11, so its length must stay 12 to match that
     * modulus.
     */
    private static final int[] colorResIds = {R.color.zm_name_round_bg_1, R.color.zm_name_round_bg_5, R.color.zm_name_round_bg_6, R.color.zm_name_round_bg_7, R.color.zm_name_round_bg_8, R.color.zm_name_round_bg_9, R.color.zm_name_round_bg_10, R.color.zm_name_round_bg_11, R.color.zm_name_round_bg_12, R.color.zm_name_round_bg_2, R.color.zm_name_round_bg_3, R.color.zm_name_round_bg_4};
    private int alpha = -1;
    /**
     * These defaults, including "XX", stay in place when name, colorKey or the global context is
     * null.
     */
    private String abbreviation = "XX";
    private int backgroundColor = -11908018;
    private int textColor = -1;

    private static int pickColorForName(@NonNull Context context, @NonNull String str) {
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            // Example: for "Ab", 65 % 12 gives 5, then (5 + 98) % 12 gives 7, selecting the eighth
            // entry.
            i = (i + str.charAt(i2)) % 12;
        }
        return context.getResources().getColor(colorResIds[i]);
    }

    public PlaceholderDrawable(@Nullable String name, @Nullable String colorKey) {
        Context context = AppContext.getGlobalContext();
        if (name != null && colorKey != null && context != null) {
            this.backgroundColor = pickColorForName(context, colorKey);
            this.textColor = context.getResources().getColor(R.color.zm_name_round_color_text);
            this.abbreviation = generateAbbreviation(context, name);
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int width = bounds.width();
        int height = bounds.height();
        int halfWidth = width / 2;
        // The starting size is 4/3 of halfWidth divided by root two. Example: width 96 gives
        // halfWidth 48, sqrt(1152) truncated to 33, then 44.
        int textSize = ((int) Math.sqrt((double) (halfWidth * halfWidth / 2))) * 4 / 3;
        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(new TextView(AppContext.getGlobalContext()).getTypeface());
        textPaint.setColor(this.textColor);
        textPaint.setColorFilter(this.colorFilter);
        textPaint.setAlpha(this.alpha);
        textPaint.setAntiAlias(true);
        int padding = UIUtil.dip2px(AppContext.getGlobalContext(), 7.0f);
        int textWidth;
        int margin;
        // Shrink the text while the side margin is below the padding and the text is wider than the margin.
        do {
            textPaint.setTextSize((float) textSize);
            textWidth = (int) textPaint.measureText(this.abbreviation);
            margin = (width - textWidth) / 2;
            // The decrement follows the measurement, so the paint keeps the size whose margin was
            // last checked. An empty abbreviation measures 0 and exits on the first pass.
            textSize -= 2;
        } while (margin < padding && textWidth > margin);
        canvas.drawColor(this.backgroundColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The baseline is height/2 minus the midpoint of the font's top and bottom metrics, which
        // centers the glyph box vertically. The x position adds the final margin to the left edge.
        canvas.drawText(this.abbreviation, ((float) margin) + ((float) left), ((float) top) + (((float) (height / 2)) - (fontMetrics.top + ((fontMetrics.bottom - fontMetrics.top) / 2.0f))), textPaint);
    }

    private static String generateAbbreviation(Context context, String str) {
        // A generator class named in a string resource is loaded by reflection. An empty name, or
        // any failure to load, cast or instantiate it, falls back to DefaultNameAbbrGenerator.
        String className = ResourcesUtil.getString(context, R.string.zm_config_name_abbr_generator_class_118230);
        INameAbbrGenerator generator;
        if (!StringUtil.isEmptyOrNull(className)) {
            try {
                generator = (INameAbbrGenerator) Class.forName(className).newInstance();
            } catch (Exception e) {
                ZMLog.d(TAG, e, "generateNameAbbr exception");
                generator = null;
            }
        } else {
            generator = null;
        }
        if (generator == null) {
            generator = new DefaultNameAbbrGenerator();
        }
        return generator.getNameAbbreviation(str, LocaleUtil.getLocale());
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
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
