/*
 * Reads an arc view's XML attributes once, in the constructor, into fields the view can query: the
 * arc height in pixels, whether the arc sits on top, and the background drawable. Scale is not
 * read from XML and stays at zero until setScale is called.
 */
package dynamic.school.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import dynamic.school.eisJanNep.R;

public class ArcViewSettings {

    private boolean arcOnTop = true;
    private float arcHeight;
    private float scale;
    private Drawable background = new ColorDrawable(Color.WHITE);

    public ArcViewSettings(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcView, 0, 0);
        // Index 1 of the ArcView styleable is the arc height, defaulting to 10dp converted to
        // pixels; index 0 is an int where 0, also the default, means the arc is on top.
        arcHeight = a.getDimension(1, dpToPx(context, 10));
        arcOnTop = a.getInt(0, 0) == 0;

        TypedArray backgroundStyle = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.background,
                android.R.attr.layout_gravity
        });
        // Replaces the white initial value, with null when the layout sets no background, since
        // that is what TypedArray.getDrawable returns for an absent attribute.
        background = backgroundStyle.getDrawable(0);
        backgroundStyle.recycle();
        a.recycle();
    }

    /**
     * Converts using the display density, e.g. 10dp at density 2.0 gives 20px.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public float getArcHeight() {
        return arcHeight;
    }

    public boolean isArcOnTop() {
        return arcOnTop;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Drawable getBackground() {
        return background;
    }

}
