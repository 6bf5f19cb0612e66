// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

/** MeetingStatus under its obfuscated name. */
public enum i0 { MEETING_STATUS_IDLE, MEETING_STATUS_INMEETING }
