// Stand-in for the Zoom client's us.zoom.androidlib string helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class StringUtils {
    public static boolean isEmptyOrNull(String s) { return s == null || s.length() == 0; }

    public static List<String> extractUrls(CharSequence text) {
        List<String> urls = new ArrayList<>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) urls.add(m.group());
        return urls;
    }
}
