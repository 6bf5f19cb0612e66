// Stand-in for the Zoom client's us.zoom.androidlib file helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public final class FileUtils {
    public static boolean fileExists(String path) { return path != null && path.length() > 0 && new File(path).exists(); }
    public static String formatFileSize(Context context, long size) { return Formatter.formatFileSize(context, size); }
}
