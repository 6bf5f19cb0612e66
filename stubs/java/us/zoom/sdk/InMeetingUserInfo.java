// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** InMeetingUserInfo: d the user's name. */
public class InMeetingUserInfo {
    final String name;

    public InMeetingUserInfo(String name) { this.name = name; }

    public String d() { return name; }
}
