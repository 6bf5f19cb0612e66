// Stand-in for the Zoom client's us.zoom.androidlib tip container view; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ZMTip extends FrameLayout {
    private int borderColor;
    private int overlyingType;

    public ZMTip(Context context) { super(context); }

    public void setBorderColor(int color) { this.borderColor = color; }

    public void setOverlyingType(int type) { this.overlyingType = type; }

    public void setShadow(float radius, int dx, int dy, int color) { setElevation(radius); }
}
