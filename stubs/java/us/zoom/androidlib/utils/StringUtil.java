// Stand-in for the Zoom client's us.zoom.androidlib string helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

public final class StringUtil {
    public static boolean isEmptyOrNull(String s) { return s == null || s.length() == 0; }
    public static boolean isSameString(String a, String b) { return isEmptyOrNull(a) ? isEmptyOrNull(b) : a.equals(b); }
    public static String safeString(String s) { return s == null ? "" : s; }
    /** Meeting numbers in groups: 3-3-4 (10 digits), 3-4-4 (11 digits), else as is. */
    public static String formatNumber(long number) {
        String s = String.valueOf(number);
        if (s.length() == 10) return s.substring(0, 3) + " " + s.substring(3, 6) + " " + s.substring(6);
        if (s.length() == 11) return s.substring(0, 3) + " " + s.substring(3, 7) + " " + s.substring(7);
        return s;
    }
}
