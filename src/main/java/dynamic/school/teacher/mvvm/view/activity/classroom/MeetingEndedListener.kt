/*
 * Handles the classroom-end callback only by writing a debug log line when the meeting ends.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import dynamic.school.utils.ZoomMeetingHelper

import logging.core.Logger

class MeetingEndedListener: ZoomMeetingHelper.ClassroomEndListener {
    override fun onClassroomEnd() {
        Logger.d("Meeting has ended.")
    }
}
