// Stand-in for the Zoom client's us.zoom.androidlib process-state cache; this stand-in keeps none, so refresh() has nothing to do.
package us.zoom.androidlib.utils;

public final class ProcessStateUtils {
    public static void refresh() {
    }
}
