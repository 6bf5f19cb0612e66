/*
 * Pinch-zooms by scaling the whole view rather than its image, clamped between 1 and the maximum
 * kept by PhotoViewHelper.
 */
package dynamic.school.utils.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with a pinch, between 1x and {@link PhotoViewHelper#getMaxScale()}.
 */
public class PhotoView extends AppCompatImageView {

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale builds up across gestures: at 2.5 with a factor of 1.5 it becomes
                // 3.75, then drops to 3 when the maximum is 3. A pinch below 1 stays at 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), PhotoViewHelper.getMaxScale()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // With two or more fingers down, the parent views are kept from taking the gesture.
        // Returning true keeps every later event of the stream coming here.
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
