/*
 * Carries out the leave, end and present-to-room actions from the meeting's leave controls, and
 * decides whether leaving should offer to assign a new host. The action methods do anything only
 * when given a ConfActivity. The leave and end paths send a leave reason to the conference manager
 * before they leave or issue the end command. The host decision runs from shouldShowAssignNewHost
 * through shouldAssignNewHost to hasAssignableUserInMasterConf, which scans the breakout manager's
 * master conference user list with canBeAssignedHost.
 */
package com.belrozo.videobox.meetingpolicy;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.BOComponent;
import com.belrozo.videobox.logging.LogCategory;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.util.IMLauncher;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.StringUtil;

public final class LeaveMeetingHelper {

    /**
     * Any other activity, or a ConfActivity without a breakout component, is ignored without
     * notice.
     */
    public static void endAllBreakoutRooms(FragmentActivity activity) {
        if (activity instanceof ConfActivity) {
            BOComponent bOComponent = ((ConfActivity) activity).getmBOComponent();
            if (bOComponent != null) {
                bOComponent.selectBOLeaveType(com.belrozo.videobox.view.panel.LeaveButtonType.BO_TYPE_END_ALL_BO_BTN);
            }
        }
    }

    /**
     * The event is tracked first. While presenting to a room, the presentation is stopped instead
     * of leaving; otherwise the leave confirmation runs.
     */
    public static void leaveOrStopPresentToRoom(ZMActivity activity) {
        if (activity instanceof ConfActivity) {
            IMLauncher.getInstance().trackEvent(LogCategory.LOG_MEETING.ordinal(), 45);
            if (ConfExitHelper.isInPresentToRoom()) {
                PTAppDelegation.getInstance().stopPresentToRoom(true);
            } else {
                ConfExitHelper.confirmLeave((ConfActivity) activity);
            }
        }
    }

    /**
     * Needs the local user to be host, a conference context, and the leave-assign-new-host option
     * enabled before it looks for a candidate.
     */
    public static boolean shouldAssignNewHost() {
        if (!ConfExitHelper.isHost()) {
            return false;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }
        if (confContext.isLeaveAssignNewHostEnabled()) {
            return hasAssignableUserInMasterConf();
        }
        return false;
    }

    /**
     * 检查用户是否为可能变为主持人的参会人员
     *
     * @param user 会议用户
     */
    public static boolean canBeAssignedHost(@Nullable CmmUser user) {
        // A candidate must not be null, in silent mode, an H.323 user, view-only under either
        // flag, a pure call-in user, or flagged by isMMRUser.
        boolean isPossibleHost =
                user != null && !user.inSilentMode() && !user.isH323User()
                        && !user.isViewOnlyUserCanTalk() && !user.isViewOnlyUser() && !user.isPureCallInUser() && !user.isMMRUser();
        if (isPossibleHost) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmUser self = confMgr.getMyself();
            if (self == null) {
                return false;
            }
            // GUIDs are compared with null turned into empty, so the local user is rejected. A
            // user whose GUID is also empty or null when the local GUID is empty is rejected too.
            // If there is no self record, every user is rejected.
            isPossibleHost = !StringUtil.safeString(user.getUserGUID()).equals(StringUtil.safeString(self.getUserGUID()));
        }
        return isPossibleHost;
    }

    private static boolean hasAssignableUser(CmmUserList userList) {
        // A null list or one with fewer than two users is rejected without scanning; otherwise the
        // scan stops at the first qualifying user.
        if (userList == null || userList.getUserCount() < 2) {
            return false;
        }
        for (int i = 0, userCount = userList.getUserCount(); i < userCount; ++i) {
            CmmUser user = userList.getUserAt(i);
            if (canBeAssignedHost(user)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 离开会议按钮检查指派新主持人策略
     *
     * @param btn 类型
     */
    public static boolean shouldShowAssignNewHost(com.belrozo.videobox.view.panel.LeaveButtonType btn) {
        // Only the BO leave, normal leave and leave-with-call buttons can show the option; other
        // types skip the meeting queries.
        boolean should = (btn == com.belrozo.videobox.view.panel.LeaveButtonType.BO_LEAVE_MEETING_BTN ||
                btn == com.belrozo.videobox.view.panel.LeaveButtonType.NORMAL_LEAVE_MEETING_BTN ||
                btn == com.belrozo.videobox.view.panel.LeaveButtonType.NORMAL_LEAVE_WITH_CALL_BTN);
        return should && shouldAssignNewHost();
    }

    public static void leaveMeeting(ZMActivity activity) {
        if (activity instanceof ConfActivity) {
            IMLauncher.getInstance().trackEvent(LogCategory.LOG_MEETING.ordinal(), 46);
            ConfMgr confMgr = ConfMgr.getInstance();
            // The leave reason is sent before leaveCall, so it goes out ahead of the actual leave.
            confMgr.notifyConfLeaveReason("1", true);
            ConfExitHelper.leaveCall((ConfActivity) activity);
        }

    }

    /**
     * 查询主会场中是否有可指派为新主持人的用户
     */
    public static boolean hasAssignableUserInMasterConf() {
        ConfMgr confMgr = ConfMgr.getInstance();
        BOMgr boMgr = confMgr.getBOMgr();
        if (boMgr == null) {
            return false;
        }
        return hasAssignableUser(boMgr.getMasterConfUserList());
    }

    public static void endMeeting(ZMActivity activity) {
        if (activity instanceof ConfActivity) {
            int status = ConfMgr.getInstance().getConfStatus();
            // Status 8 or 9 selects leave reason "10" instead of "1"; either way the reason is
            // sent before command 52 is issued.
            if (status == 8 || status == 9) {
                ConfMgr.getInstance().notifyConfLeaveReason("10", true);
            } else {
                ConfMgr.getInstance().notifyConfLeaveReason("1", true);
            }
            ConfMgr.getInstance().handleConfCmd(52);
        }

    }

}
