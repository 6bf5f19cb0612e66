// Stand-in for the Zoom client's resource ids (color): plain int ids under the names com.belrozo.videobox uses.
package res.app.values;

public final class ColorIds {
    public static final int tipBackground = 0x7f450001, tipShadow = 0x7f450002;
}
