// Stand-in for the Zoom client's internal signed-in user's profile; it holds the values set on its fields, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PTUserProfile {
    public String userID;
    public long roomMeetingID;
    public boolean enableWaitingRoom, enableWaitingRoomNewLogic, lockWaitingRoom;
    public boolean defaultScheduleUsePMI, lockScheduleUsePMI, lockInstantMeetingUsePMI, disablePMI;
    public boolean enableRequirePassword, lockScheduleRequirePassword, enablePMIRequirePassword, lockPMIRequirePassword;
    public boolean enableForcePMIJBHWithPassword, supportFeatureRequirePassword;
    @Nullable public PTAppProtos.LoginMeetingAuthProtoList meetingAuths;
    public final List<CustomDCInfo> uncheckedCustomDC = new ArrayList<>();

    public String getUserID() { return userID; }
    public long getRoomMeetingID() { return roomMeetingID; }
    public boolean isEnableWaitingRoom() { return enableWaitingRoom; }
    public boolean isEnableWaitingRoomNewLogic() { return enableWaitingRoomNewLogic; }
    public boolean isLockWaitingRoom() { return lockWaitingRoom; }
    public boolean isDefaultScheduleUsePMI() { return defaultScheduleUsePMI; }
    public boolean isLockScheduleUsePMI() { return lockScheduleUsePMI; }
    public boolean isLockInstantMeetingUsePMI() { return lockInstantMeetingUsePMI; }
    public boolean isDisablePMI() { return disablePMI; }
    public boolean isEnableRequirePassword() { return enableRequirePassword; }
    public boolean isLockScheduleRequirePassword() { return lockScheduleRequirePassword; }
    public boolean isEnablePMIRequirePassword() { return enablePMIRequirePassword; }
    public boolean isLockPMIRequirePassword() { return lockPMIRequirePassword; }
    public boolean isEnableForcePMIJBHWithPassword() { return enableForcePMIJBHWithPassword; }
    public boolean isSupportFeatureRequirePassword() { return supportFeatureRequirePassword; }
    @Nullable public PTAppProtos.LoginMeetingAuthProtoList getMeetingAuths() { return meetingAuths; }
    public List<CustomDCInfo> getUncheckedCustomDC() { return uncheckedCustomDC; }

    /** Checks a meeting password: 0 when it is good; the web service checks the rules, here only that one is given. */
    public long validateMeetingP(String password) { return password == null || password.isEmpty() ? 1 : 0; }
}
