// Stand-in for the Zoom client's us.zoom.androidlib logger; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.util;

import android.util.Log;

public final class ZMLog {
    private static String fmt(String msg, Object... args) {
        return args.length == 0 || msg == null ? msg : String.format(msg, args);
    }
    public static void d(String tag, Throwable t, String msg, Object... args) { Log.d(tag, fmt(msg, args), t); }
    public static void debug(String tag, String msg, Object... args) { Log.d(tag, fmt(msg, args)); }
    public static void info(String tag, String msg, Object... args) { Log.i(tag, fmt(msg, args)); }
    public static void warn(String tag, String msg, Object... args) { Log.w(tag, fmt(msg, args)); }
    public static void error(String tag, String msg, Object... args) { Log.e(tag, fmt(msg, args)); }
    public static void error(String tag, Throwable t, String msg, Object... args) { Log.e(tag, fmt(msg, args), t); }
}
