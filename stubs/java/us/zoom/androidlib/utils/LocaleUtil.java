// Stand-in for the Zoom client's us.zoom.androidlib locale helper.
package us.zoom.androidlib.utils;

import java.util.Locale;

public final class LocaleUtil {
    public static Locale getLocale() { return Locale.getDefault(); }
}
