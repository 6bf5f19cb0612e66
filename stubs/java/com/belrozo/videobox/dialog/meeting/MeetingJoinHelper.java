// Stand-in for the Zoom client's internal meeting-join helper (owner of MeetingEventTask).
package com.belrozo.videobox.dialog.meeting;

class MeetingJoinHelper {
}
