/*
 * Answers two audio questions for the current meeting from the conference manager's audio session:
 * whether keeping the original sound may be toggled, and whether it is on. A missing session gives
 * false to both. The toggle check also rejects view-only meetings, a non-zero session type, and a
 * failed, null or negative changeability query. It then allows toggling unless the
 * mic-keep-original-input query succeeds and reports itself as mandatory.
 */
package com.belrozo.videobox.meetingpolicy;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

public final class AudioPolicyHelper {

    /**
     * 查询是否可切换保持原始声音功能
     */
    public static boolean canChangeOriginalSound() {
        ConfMgr confMgr = ConfMgr.getInstance();
        if (confMgr.isViewOnlyMeeting()) {
            return false;
        }
        AudioSessionMgr audioObj = confMgr.getAudioObj();
        if (audioObj == null) {
            return false;
        }
        if (audioObj.getAudioSessionType() != 0) {
            return false;
        }
        ZMPolicyDataHelper.BooleanQueryResult origSoundResult = audioObj.isOriginalSoundChangable();
        if (origSoundResult == null || !origSoundResult.isSuccess()) {
            return false;
        } else if (!origSoundResult.getResult()) {
            return false;
        }
        ZMPolicyDataHelper.BooleanQueryResult lowLatencyAudioResult = audioObj.isMicKeepOriInputEnabled();
        return lowLatencyAudioResult == null || !lowLatencyAudioResult.isSuccess() ||
                !lowLatencyAudioResult.isMandatory();
    }

    /**
     * 保持原始声音功能状态
     */
    public static boolean isKeepOriginalSoundEnabled() {
        ConfMgr confMgr = ConfMgr.getInstance();
        AudioSessionMgr audioObj = confMgr.getAudioObj();
        if (audioObj == null) {
            return false;
        }
        ZMPolicyDataHelper.BooleanQueryResult lowLatencyAudioResult = audioObj.isMicKeepOriInputEnabled();
        // Unlike the toggle check, a null or failed query here counts as disabled rather than
        // permissive.
        return lowLatencyAudioResult != null && lowLatencyAudioResult.isSuccess() &&
                lowLatencyAudioResult.getResult();
    }
}
