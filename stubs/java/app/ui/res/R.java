// Stand-in for the Zoom client's resource ids (R): plain int ids under the names com.belrozo.videobox uses.
package app.ui.res;

public final class R {
    public static final class color {
        public static final int color_orange = 0x7f530001;
    }
}
