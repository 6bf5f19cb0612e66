// Stand-in for the Zoom client's us.zoom.androidlib browser check.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class BrowserUtils {
    public static boolean isBrowserAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        return context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }
}
