// Stand-in for the Zoom client's us.zoom.androidlib collection helper.
package us.zoom.androidlib.utils;

import java.util.Collection;

public final class CollectionsUtil {
    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }
}
