// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** ZoomSDKInitParams: b app key, c app secret, d domain. */
public class a1 {
    public String b;
    public String c;
    public String d;
}
