// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** JoinMeetingParams: a meeting number, b display name, c password. */
public class d0 {
    public String a;
    public String b;
    public String c;
}
