// Stand-in for the Zoom client's us.zoom.androidlib background-start check: here a service may always be started.
package us.zoom.androidlib.utils;

public final class BackgroundUtils {
    public static boolean canStartService() { return true; }
}
