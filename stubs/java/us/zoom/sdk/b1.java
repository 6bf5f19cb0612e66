// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** ZoomSDKInitializeListener: i2 the initialisation result, t the identity expired. */
public interface b1 {
    void i2(int errorCode, int internalErrorCode);

    void t();
}
