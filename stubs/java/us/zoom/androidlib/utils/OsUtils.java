// Stand-in for the Zoom client's us.zoom.androidlib OS version helper.
package us.zoom.androidlib.utils;

import android.os.Build;

public final class OsUtils {
    public static boolean isAtLeastQ() { return Build.VERSION.SDK_INT >= 29; }
}
