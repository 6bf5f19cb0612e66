/*
 * Draws its image center-cropped inside an oval that fills the view's bounds, which is a circle
 * when width equals height.
 */
package dynamic.school.customview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a circle.
 */
public class CircularImageView extends AppCompatImageView {

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // Clipping to the outline is what cuts the drawing; the provider below only defines the
        // shape, and it takes the current width and height each time the outline is asked for.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }
}
