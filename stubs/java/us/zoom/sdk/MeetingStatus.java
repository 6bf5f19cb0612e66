// Stand-in for the Zoom meeting SDK (us.zoom.sdk, not served): only the members dynamic.school calls, under the names it uses.
package us.zoom.sdk;

public enum MeetingStatus { MEETING_STATUS_IDLE, MEETING_STATUS_CONNECTING, MEETING_STATUS_INMEETING, MEETING_STATUS_DISCONNECTING, MEETING_STATUS_FAILED }
