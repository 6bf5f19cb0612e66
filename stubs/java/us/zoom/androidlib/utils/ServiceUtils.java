// Stand-in for the Zoom client's us.zoom.androidlib service start helper.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceUtils {
    public static void startService(Context context, Intent intent, boolean foreground, boolean foregroundEnabled) {
        if (foreground && foregroundEnabled && Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
