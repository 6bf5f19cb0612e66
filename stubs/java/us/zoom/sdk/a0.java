// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** InstantMeetingOptions */
public class a0 extends MeetingOptions {
}
