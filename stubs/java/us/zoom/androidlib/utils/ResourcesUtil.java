// Stand-in for the Zoom client's us.zoom.androidlib resource helper: a string resource, or null when there is none.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesUtil {
    public static String getString(Context context, int id) {
        try {
            return context.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
