// Stand-in for the Zoom client's us.zoom.androidlib UI helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UIUtil {
    public static int dip2px(Context context, float dip) { return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f); }
    public static int getDisplayWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
    public static int getDisplayHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
    public static void openURL(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
