// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** JoinMeetingOptions */
public class b0 extends MeetingOptions {
}
