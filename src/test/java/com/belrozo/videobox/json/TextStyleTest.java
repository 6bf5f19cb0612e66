/*
 * Checks that a style parsed from JSON sets a TextView's typeface style and text colour. It runs
 * under Robolectric so that real views exist.
 */
package com.belrozo.videobox.json;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

import com.belrozo.videobox.AppContext;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextStyleTest {

    /**
     * Each call builds a fresh TextView, so no style carries over from one case to the next.
     */
    private static TextView styled(String json) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextStyle.fromJson(JsonParser.parseString(json).getAsJsonObject()).applyTo(view);
        return view;
    }

    @Test
    public void parsesStyleAndAppliesItToTextView() {
        new AppContext(RuntimeEnvironment.getApplication());

        TextView both = styled("{\"bold\":true,\"italic\":true,\"color\":\"#336699\"}");
        assertEquals(Typeface.BOLD_ITALIC, both.getTypeface().getStyle());
        // The six-digit hex colour comes back with a full alpha byte added in front.
        assertEquals(0xFF336699, both.getCurrentTextColor());

        assertEquals(Typeface.ITALIC, styled("{\"italic\":true}").getTypeface().getStyle());

        // "orange" is no Android colour name: the app's orange is used
        TextView orange = styled("{\"bold\":\"true\",\"color\":\"orange\"}");
        // Bold given as the string true, not a JSON boolean, still counts as bold.
        assertEquals(Typeface.BOLD, orange.getTypeface().getStyle());
        // The expected colour is read from the app's own resource, so this check follows that
        // resource rather than a fixed number.
        assertEquals(RuntimeEnvironment.getApplication().getColor(app.ui.res.R.color.color_orange),
                orange.getCurrentTextColor());
    }
}
