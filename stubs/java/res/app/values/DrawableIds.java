// Stand-in for the Zoom client's resource ids (drawable): plain int ids under the names com.belrozo.videobox uses.
package res.app.values;

public final class DrawableIds {
    public static final int rulesPopupBackground = 0x7f460001;
}
