// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** The SDK's entry point under its real name; the same instance as x0.n(). */
public class ZoomSDK extends x0 {
    public static ZoomSDK getInstance() { return INSTANCE; }
}
