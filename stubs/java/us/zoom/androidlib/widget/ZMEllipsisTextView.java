// Stand-in for the Zoom client's us.zoom.androidlib text view that ellipsizes its text before a suffix; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZMEllipsisTextView extends TextView {
    public ZMEllipsisTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Sets the text; a non-zero suffix string id (a format taking the text) gives the text shown. */
    public void b(String text, int suffixResId) {
        setText(suffixResId == 0 ? text : getContext().getString(suffixResId, text));
    }
}
