// Stand-in for the Zoom client's us.zoom.androidlib text formatting helper; only the member com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

public final class TextFormatUtil {
    /** Trims the text and folds runs of white space into one blank. */
    public static String format(String text) { return text == null ? null : text.trim().replaceAll("\\s+", " "); }
}
