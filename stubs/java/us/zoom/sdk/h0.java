// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** MeetingServiceListener under its obfuscated name. */
public interface h0 {
    void r0(i0 status, int errorCode, int internalErrorCode);
}
