// Stand-in for the Zoom client's us.zoom.androidlib edit text view.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ZMEditText extends EditText {
    public ZMEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
