// Stand-in for the Zoom client's resource ids (R.color): Android's own framework colour, under the name com.belrozo.videobox uses.
package app.ui.res;

public final class R {
    public static final class color {
        public static final int color_orange = android.R.color.holo_orange_dark;
    }
}
