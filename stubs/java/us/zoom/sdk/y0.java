// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** ZoomSDKAuthenticationListener: c0 login result, W logout result, J1 and t identity expired. */
public interface y0 {
    void c0(long result);

    void W(long result);

    void J1();

    void t();
}
