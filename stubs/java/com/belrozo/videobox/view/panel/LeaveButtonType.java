// Stand-in for the Zoom client's internal leave-meeting button kinds; only those com.belrozo.videobox uses.
package com.belrozo.videobox.view.panel;

public enum LeaveButtonType {
    NORMAL_LEAVE_MEETING_BTN, NORMAL_LEAVE_WITH_CALL_BTN, BO_LEAVE_MEETING_BTN, BO_TYPE_END_ALL_BO_BTN
}
