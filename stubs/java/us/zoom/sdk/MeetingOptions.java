// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** The meeting-screen options (no driving mode, no invite, ... ; l the meeting views options). */
public class MeetingOptions {
    public boolean a, b, c, d, e, f, g, h, i, j;
    public int l;
}
