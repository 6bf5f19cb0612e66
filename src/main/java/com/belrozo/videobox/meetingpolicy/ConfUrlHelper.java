/*
 * Static helpers for meeting scheduling that read the current user profile from the PTApp
 * singleton, and the meeting helper for the PMI meeting. They decide PMI use, waiting room, and
 * whether a password is required, forced or locked. They also pick the selected auth item, build
 * the data-center label and show the schedule error dialog. Where a setting can be locked, a
 * locked profile value wins; otherwise a saved preference is read with the profile value as its
 * default. The class keeps no state, so every call reads the profile again.
 */
package com.belrozo.videobox.meetingpolicy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.SimpleMessageDialog;
import com.belrozo.videobox.ptapp.CustomDCInfo;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.util.PrefUtils;
import com.belrozo.videobox.view.MeetingItem;

import java.util.ArrayList;
import java.util.List;

import app.resources.strings.StringIds;

import us.zoom.androidlib.utils.StringUtil;

/**
 * 关联到调度相关的布局与逻辑的相同方法抽离
 */
public final class ConfUrlHelper {


    /**
     * Matches selectRoomDC case-insensitively against each item's auth id first. If the id is
     * empty or null, or nothing matches, it returns the first item flagged as selected in the UI,
     * else null. For example, "us" returns an item with id "US" before any UI-selected item is
     * looked at.
     */
    @Nullable
    public static LoginMeetingAuthItem findSelectedAuthItem(@NonNull List<LoginMeetingAuthItem> meetingAuthItems, @Nullable String selectRoomDC) {
        if (!StringUtil.isEmptyOrNull(selectRoomDC)) {
            for (LoginMeetingAuthItem loginMeetingAuthItem : meetingAuthItems) {
                if (selectRoomDC.equalsIgnoreCase(loginMeetingAuthItem.getAuthId())) {
                    return loginMeetingAuthItem;
                }
            }
        }
        for (LoginMeetingAuthItem loginMeetingAuthItem : meetingAuthItems) {
            if (loginMeetingAuthItem.isUiSelect()) {
                return loginMeetingAuthItem;
            }
        }
        return null;
    }

    /**
     * A null context gives an empty string. Zero or a negative count gives the none-selected text;
     * otherwise the count is capped at the size of the unchecked custom data-center list. For
     * example, enableNums 5 with 3 entries gives "3 " plus the selected-count text, and an empty
     * list gives "0 ".
     */
    public static String getCustomDCText(@Nullable Context context, int enableNums) {
        if (context == null) {
            return "";
        }

        String dcShowText = context.getString(StringIds.dc_none_selected);
        if (enableNums > 0) {
            List<CustomDCInfo> customDCInfos = getUncheckedCustomDCList();
            int maxCount = customDCInfos.size();
            dcShowText = (enableNums > maxCount ? maxCount : enableNums) + " " + context.getString(StringIds.dc_selected_count);
        }

        return dcShowText;
    }

    /**
     * Splits on commas and drops empty pieces without trimming, so "a,,b," gives [a, b] and "a, b"
     * keeps " b" with its space.
     */
    @NonNull
    public static ArrayList<CharSequence> splitToList(@NonNull String text) {
        String[] seqs = text.split(",");
        ArrayList<CharSequence> seqlist = new ArrayList<CharSequence>();
        for (String separators : seqs) {
            if (TextUtils.isEmpty(separators)) {
                continue;
            }
            seqlist.add(separators);
        }
        return seqlist;
    }

    /**
     * A null activity shows nothing. Otherwise the response code picks the message, which is shown
     * at once through showNow on the activity's fragment manager.
     */
    public static void showScheduleErrorDialog(int response, @NonNull String ret, boolean isOtherPeriod, FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return;
        }
        String str = null;
        if (response == 1113 || response == 1114 || response == 1115) {
            String pre = "";
            if (!StringUtil.isEmptyOrNull(ret)) {
                String[] inviteesNotExists = ret.split("#|,");
                if (inviteesNotExists.length > 0) {
                    for (String inviteesNotExist : inviteesNotExists) {
                        if (!StringUtil.isEmptyOrNull(inviteesNotExist) && inviteesNotExist.contains("@")) {
                            pre += inviteesNotExist + ",";
                        }
                    }
                    // Strips the trailing comma the loop leaves behind; when no entry has an '@',
                    // pre stays empty and ret becomes empty.
                    if (pre.length() > 1) {
                        ret = pre.substring(0, pre.length() - 1);
                    } else {
                        ret = pre;
                    }
                }
            } else {
                ret = pre;
            }
            str = fragmentActivity.getString(StringIds.invitees_not_exist, ret);
        } else if (response == 3402) {
            str = fragmentActivity.getString(StringIds.schedule_error_3402);
        } else if (response == 3403) {
            str = fragmentActivity.getString(StringIds.schedule_error_3403);
        } else if (response == 3105) {
            str = fragmentActivity.getString(StringIds.schedule_error_3105);
        } else {
            // Any other code is put into a generic message, with a separate text chosen when
            // isOtherPeriod is set.
            str = fragmentActivity.getString(isOtherPeriod ? StringIds.schedule_error_other_period : StringIds.schedule_error_code, response);
        }
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        SimpleMessageDialog.newInstance(str).showNow(fragmentManager, SimpleMessageDialog.class.getName());
    }

    public static boolean isEnableWaitingRoomNewLogic() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }
        return userProfile.isEnableWaitingRoomNewLogic();
    }

    /**
     * If the profile locks PMI use, its default is returned as is. Otherwise the stored
     * schedule_opt.use_pmi preference is read, with the profile default as the fallback.
     */
    public static boolean isScheduleUsePMI(@Nullable PTUserProfile profile) {
        boolean is;
        if (profile == null) {
            return false;
        }
        boolean isLock = profile.isLockScheduleUsePMI();
        boolean isEnable = profile.isDefaultScheduleUsePMI();
        if (isLock) {
            is = isEnable;
        } else {
            is = PrefUtils.readBoolean("schedule_opt.use_pmi", isEnable);
        }
        return is;
    }

    /**
     * A per-meeting waiting room option overrides the account setting; only items without that
     * option fall back to the profile.
     */
    public static boolean isEnableWaitingRoomForMeeting(@NonNull PTUserProfile userProfile, @NonNull MeetingItem item) {
        if (item.hasWaitingRoomOption()) {
            return item.isEnableWaitingRoom();
        }
        return userProfile.isEnableWaitingRoom();
    }

    /**
     * True in two cases. The first is a non-PMI meeting where the account password setting is off
     * and the schedule password lock is on. The second is a PMI meeting with the PMI lock on,
     * where the PMI password flag and the ForcePMIJBHWithPassword flag are both off.
     */
    public static boolean isPasswordDisabledAndLocked(boolean isPmi) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (null == userProfile) {
            return false;
        }

        boolean isLockPmi = userProfile.isLockPMIRequirePassword();
        if ((!userProfile.isEnableRequirePassword() && userProfile.isLockScheduleRequirePassword() && !isPmi)
                || (isPmi && isLockPmi && !userProfile.isEnablePMIRequirePassword() && !userProfile.isEnableForcePMIJBHWithPassword())) {
            return true;
        }

        return false;
    }

    /**
     * Any one of three conditions gives true. First, a non-PMI meeting whose schedule password is
     * enabled and locked. Second, a PMI JBH meeting with the forced flag on, while the PMI lock is
     * set or the require-password feature is unsupported. Third, a PMI meeting whose PMI password
     * is enabled and locked. For example, isPmi true and isJBH false, with the PMI lock and PMI
     * password on, is true through the third case.
     */
    public static boolean isPasswordForcedOn(boolean isJBH, boolean isPmi) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (null == userProfile) {
            return false;
        }

        boolean isLockPmi = userProfile.isLockPMIRequirePassword();
        boolean isLockScheduleMeeting = !isPmi && userProfile.isEnableRequirePassword() && userProfile.isLockScheduleRequirePassword();
        boolean isScheduleJBH = (isLockPmi || !userProfile.isSupportFeatureRequirePassword()) && isPmi && isJBH && userProfile.isEnableForcePMIJBHWithPassword();
        boolean isScheduleWithPMI = isLockPmi && userProfile.isEnablePMIRequirePassword() && isPmi;

        return isLockScheduleMeeting || isScheduleJBH || isScheduleWithPMI;
    }

    /**
     * With no profile it returns the fixed code 255 and skips the profile's validation.
     */
    public static long validateMeetingPassword(@NonNull String meetingNumber) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (null == userProfile) {
            return 255;
        }
        return userProfile.validateMeetingP(meetingNumber);
    }

    public static boolean isEnableWaitingRoom() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }
        return userProfile.isEnableWaitingRoom();
    }

    /**
     * Same lock-or-preference rule as isScheduleUsePMI, using the waiting room lock and the
     * schedule_opt.enable_waiting_room preference.
     */
    public static boolean isScheduleEnableWaitingRoom(@Nullable PTUserProfile profile) {
        boolean is;
        if (profile == null) {
            return false;
        }
        boolean isLock = profile.isLockWaitingRoom();
        boolean isEnable = profile.isEnableWaitingRoom();
        if (isLock) {
            is = isEnable;
        } else {
            is = PrefUtils.readBoolean("schedule_opt.enable_waiting_room", isEnable);
        }
        return is;
    }

    /**
     * For PMI meetings either PMI password flag is enough; for other meetings only the general
     * require-password flag counts.
     */
    public static boolean isEnableRequirePassword(boolean isPmi) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }
        return (!isPmi && userProfile.isEnableRequirePassword())
                || (isPmi && (userProfile.isEnablePMIRequirePassword()
                || userProfile.isEnableForcePMIJBHWithPassword()));
    }

    /**
     * With isJbh true, the PMI password flag alone is enough, or the forced flag when isPmi is
     * set. With isJbh false, only the general flag counts, whatever isPmi is. For example, isPmi
     * false and isJbh true with the PMI password on gives true.
     */
    public static boolean isPasswordRequired(boolean isPmi, boolean isJbh) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }

        return (((userProfile.isEnableForcePMIJBHWithPassword() && isPmi) ||
                userProfile.isEnablePMIRequirePassword()) && isJbh) ||
                (userProfile.isEnableRequirePassword() && !isJbh);
    }

    /**
     * Wraps each auth proto in a LoginMeetingAuthItem in list order; a null proto list gives an
     * empty list, not null.
     */
    public static ArrayList<LoginMeetingAuthItem> getMeetingAuthItems(@NonNull PTUserProfile profile) {
        ArrayList<LoginMeetingAuthItem> authItemList = new ArrayList<>();
        PTAppProtos.LoginMeetingAuthProtoList authProtoList = profile.getMeetingAuths();
        if (null != authProtoList) {
            List<PTAppProtos.LoginMeetingAuthProto> loginMeetingAuthProtos = authProtoList.getMeetingAuthsList();
            for (PTAppProtos.LoginMeetingAuthProto authProto : loginMeetingAuthProtos) {
                authItemList.add(new LoginMeetingAuthItem(authProto));
            }
        }
        return authItemList;
    }

    public static boolean isLockWaitingRoom() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }
        return userProfile.isLockWaitingRoom();
    }

    /**
     * The meeting kind chooses between the PMI lock and the schedule lock.
     */
    public static boolean isLockRequirePassword(boolean isPmi) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }
        return isPmi ? userProfile.isLockPMIRequirePassword() : userProfile.isLockScheduleRequirePassword();
    }

    /**
     * For a non-PMI meeting the schedule password must be enabled and locked. For a PMI meeting
     * the PMI lock must be set; then the PMI password flag decides for non-JBH and the forced flag
     * decides for JBH.
     */
    public static boolean isPasswordEnabledAndLocked(boolean isPmi, boolean isJBH) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }

        final boolean isLockPMIRequirePassword = userProfile.isLockPMIRequirePassword();
        return (!isPmi && userProfile.isEnableRequirePassword() && userProfile.isLockScheduleRequirePassword())
                || (isPmi && isLockPMIRequirePassword
                && ((!isJBH && userProfile.isEnablePMIRequirePassword())
                || (userProfile.isEnableForcePMIJBHWithPassword() && isJBH)));
    }

    /**
     * Null when the meeting helper or its PMI proto is missing; otherwise the proto is converted
     * into a MeetingItem.
     */
    @Nullable
    public static MeetingItem getPmiMeetingItem() {
        PTApp pTApp = PTApp.getInstance();
        MeetingHelper meetingHelper = pTApp.getMeetingHelper();
        if (meetingHelper == null) {
            return null;
        }
        MeetingInfoProtos.MeetingInfoProto pmiItem = meetingHelper.getPmiMeetingItem();
        if (pmiItem == null) {
            return null;
        }

        return MeetingItem.fromMeetingInfoProto(pmiItem);
    }

    /**
     * True only for a JBH request with a current profile whose PMI password flag and forced flag
     * are both off; isJbh false always gives false.
     */
    public static boolean isPmiWithoutPassword(boolean isJbh) {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile myProfile = pTApp.getCurrentUserProfile();
        return myProfile != null && isJbh && !myProfile.isEnablePMIRequirePassword() && !myProfile.isEnableForcePMIJBHWithPassword();
    }

    @Nullable
    public static String getUserId() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return null;
        }
        return userProfile.getUserID();
    }

    /**
     * Prefers the PMI meeting's number. When the helper or the PMI item is absent, it falls back
     * to the profile's room meeting id, which is 0 when there is no profile.
     */
    public static long getPmiNumber() {
        PTApp pTApp = PTApp.getInstance();
        MeetingHelper meetingHelper = pTApp.getMeetingHelper();
        if (meetingHelper == null) {
            return getRoomMeetingId();
        }
        MeetingInfoProtos.MeetingInfoProto pmiItem = meetingHelper.getPmiMeetingItem();
        if (pmiItem == null) {
            return getRoomMeetingId();
        }
        return pmiItem.getMeetingNumber();
    }

    public static boolean isLockInstantMeetingUsePMI() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return false;
        }
        return userProfile.isLockInstantMeetingUsePMI();
    }

    /**
     * Never null: a missing profile or a null list from the profile both give a new empty list,
     * otherwise the profile's result is returned as given.
     */
    @NonNull
    public static List<CustomDCInfo> getUncheckedCustomDCList() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return new ArrayList<>();
        }
        List<CustomDCInfo> customDCInfos = userProfile.getUncheckedCustomDC();
        return customDCInfos == null ? new ArrayList<>() : customDCInfos;
    }

    public static boolean isDisablePMI() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        return userProfile != null && userProfile.isDisablePMI();
    }

    private static long getRoomMeetingId() {
        PTApp pTApp = PTApp.getInstance();
        PTUserProfile userProfile = pTApp.getCurrentUserProfile();
        if (userProfile == null) {
            return 0;
        }
        return userProfile.getRoomMeetingID();
    }
}
