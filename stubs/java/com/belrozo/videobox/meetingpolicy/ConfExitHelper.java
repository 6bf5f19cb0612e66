// Stand-in for the Zoom client's internal meeting-exit helper; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.meetingpolicy;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.view.MeetingItem;

public class ConfExitHelper {
    public static boolean isHost() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return myself != null && myself.isHost();
    }

    public static boolean isInPresentToRoom() { return false; }

    public static boolean isDisabledUser(CmmUser user) { return false; }

    public static boolean ignoresDisabledUsers() { return false; }

    public static boolean isClosedCaptionEnabled() { return false; }

    public static boolean isInterpretationActive(InterpretationMgr mgr) { return mgr != null; }

    public static boolean isActiveMeeting(MeetingItem item) { return PTApp.getInstance().hasActiveCall(); }

    public static void confirmLeave(ConfActivity activity) { leaveCall(activity); }

    public static void leaveCall(ConfActivity activity) { leaveConf(activity); }

    public static void leaveConf(ConfActivity activity) {
        if (activity != null) activity.finish();
    }
}
