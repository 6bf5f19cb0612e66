// Stand-in for the Zoom client's internal breakout-room UI component.
package com.belrozo.videobox.confapp.meeting.confhelper;

import com.belrozo.videobox.view.panel.LeaveButtonType;

public class BOComponent {
    public void selectBOLeaveType(LeaveButtonType type) {
    }
}
