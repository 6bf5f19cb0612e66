/*
 * Renders avatar drawables into bitmaps and checks single pixels: a name placeholder, an icon
 * avatar on a key colour, and a text drawable's measured size and padding. Native graphics mode
 * makes Robolectric really rasterise, so getPixel returns the drawn colours.
 */
package com.belrozo.videobox.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.belrozo.videobox.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarDrawablesTest {

    private Application ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        new AppContext(ctx);
    }

    /**
     * Draws d across a whole width by height ARGB bitmap from the origin, so pixel coordinates
     * match the drawable's bounds.
     */
    private static Bitmap render(Drawable d, int width, int height) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, width, height);
        d.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * Counts pixels exactly equal to color across every column, over rows from top up to but not
     * including bottom.
     */
    private static int countPixels(Bitmap bmp, int color, int top, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                if (bmp.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void placeholderDrawsNameLettersOnKeyColour() {
        // colour key "A": 65 % 12 = 5, the sixth colour of the list (zm_name_round_bg_9)
        Bitmap bmp = render(new PlaceholderDrawable("Ann Lee", "A"), 96, 96);
        int background = ctx.getColor(app.shared.res.R.color.zm_name_round_bg_9);
        // Both opposite corners carry the key colour, so the background reaches the edges of the
        // square.
        assertEquals(background, bmp.getPixel(0, 0));
        assertEquals(background, bmp.getPixel(95, 95));
        int text = ctx.getColor(app.shared.res.R.color.zm_name_round_color_text);
        // The text colour appears in the middle band of rows 20 to 75 and nowhere in the top 10
        // rows, so the letters stay away from the top edge.
        assertTrue(countPixels(bmp, text, 20, 76) > 20);
        assertEquals(0, countPixels(bmp, text, 0, 10));

        // without a name: the default grey
        assertEquals(0xFF4A4C4E, render(new PlaceholderDrawable(null, null), 96, 96).getPixel(0, 0));
    }

    @Test
    public void iconAvatarCentresIconAtThreeFifthsOnKeyColour() {
        Bitmap bmp = render(new IconAvatarDrawable(new ColorDrawable(Color.MAGENTA), "A"), 100, 100);
        int background = ctx.getColor(app.res.ids.ColorIds.avatarColor6);
        assertEquals(background, bmp.getPixel(5, 5));
        assertEquals(background, bmp.getPixel(19, 50));
        // Column 19 is background and 20 is icon; 79 is icon and 80 is background. So the icon
        // spans 60 of 100 pixels, three fifths, with 20 left on each side.
        assertEquals(Color.MAGENTA, bmp.getPixel(20, 50));
        assertEquals(Color.MAGENTA, bmp.getPixel(79, 79));
        assertEquals(background, bmp.getPixel(80, 80));
        // no name: the first colour
        assertEquals(ctx.getColor(app.res.ids.ColorIds.avatarColor1),
                render(new IconAvatarDrawable(null, null), 10, 10).getPixel(0, 0));
    }

    @Test
    public void textDrawableSizeFollowsTextAndPadding() {
        TextDrawable hi = new TextDrawable("Hi", Typeface.DEFAULT, 20f, Color.RED);
        int width = hi.getIntrinsicWidth();
        int height = hi.getIntrinsicHeight();
        // At text size 20 the height is at least 20. Three times the text is more than twice as
        // wide, and null text measures zero wide.
        assertTrue(width > 0 && height >= 20);
        assertTrue(new TextDrawable("HiHiHi", Typeface.DEFAULT, 20f, Color.RED).getIntrinsicWidth() > 2 * width);
        assertEquals(0, new TextDrawable(null, Typeface.DEFAULT, 20f, Color.RED).getIntrinsicWidth());

        hi.setPadding(10, 4);
        assertEquals(width, hi.getIntrinsicWidth());
        // Padding adds 14 rows, the two arguments summed (10 + 4), and leaves the width alone.
        assertEquals(height + 14, hi.getIntrinsicHeight());
        // the text is drawn below the top padding, in its colour
        Bitmap bmp = render(hi, hi.getIntrinsicWidth(), hi.getIntrinsicHeight());
        assertEquals(0, countPixels(bmp, Color.RED, 0, 10) + countPixels(bmp, 0xFFFF0000, 0, 10));
        // Red appears only once the first 10 rows are past, so the first padding argument is the
        // top one.
        assertTrue(countPixels(bmp, Color.RED, 10, height + 10) > 5);
    }
}
