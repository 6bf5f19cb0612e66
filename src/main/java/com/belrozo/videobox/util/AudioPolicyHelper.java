/*
 * Reads and writes audio settings through ZMPolicyDataHelper, addressed by number: int policies
 * 251, 252 and 152 and boolean policy 27. resolveAutoConnectAudio moves a value it finds in
 * PrefUtils into policy 251. getDefaultAudioType rewrites policy 252 when it holds a value
 * AudioTypeFragment rejects. Failed queries fall back to a default instead of throwing.
 */
package com.belrozo.videobox.util;

import com.belrozo.videobox.fragment.AudioTypeFragment;

public final class AudioPolicyHelper {

    /**
     * The stored preference wins if present, otherwise policy 251 is used, or 0 when that query
     * fails. A 0 becomes 1 when boolean policy 27 is true, and the 1 is written back. Example: no
     * preference, a failed 251 query and 27 true give 0, then 1, which is stored in 251.
     */
    public static int resolveAutoConnectAudio() {
        int autoConnectAudio = PrefUtils.readIntValue("conf_auto_connect_audio", -1);

        int dialInPriority = 0;

        ZMPolicyDataHelper.IntQueryResult dialInPriorityResult = ZMPolicyDataHelper.getInstance().queryIntPolicy(251);
        if (dialInPriorityResult.isSuccess()) {
            dialInPriority = dialInPriorityResult.getResult();
        }
        boolean autoVoip = false;
        ZMPolicyDataHelper.BooleanQueryResult autoVoipResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(27);
        if (autoVoipResult.isSuccess()) {
            autoVoip = autoVoipResult.getResult();
        }
        // -1 is the read default, meaning no preference is stored; once it is removed, later calls
        // take the else branch.
        if (autoConnectAudio != -1) {
            // move the stored preference into the policy data
            PrefUtils.removeValue("conf_auto_connect_audio");

            ZMPolicyDataHelper.getInstance().setIntPolicy(251, autoConnectAudio);
        } else {
            autoConnectAudio = dialInPriority;
        }
        if (autoConnectAudio == 0 && autoVoip) {
            autoConnectAudio = 1;
            ZMPolicyDataHelper.getInstance().setIntPolicy(251, autoConnectAudio);
        }

        return autoConnectAudio;
    }

    public static void setAudioType(int type) {
        ZMPolicyDataHelper.getInstance().setIntPolicy(252, type);
    }

    public static int getPolicyMode() {
        ZMPolicyDataHelper.IntQueryResult result = ZMPolicyDataHelper.getInstance().queryIntPolicy(152);
        return result.isSuccess() ? result.getResult() : 0;
    }

    /**
     * Boolean 27 is set true only when autoConnect is 1. Example: passing 2 stores false in 27 and
     * 2 in 251.
     */
    private static void setAutoConnectPolicy(int autoConnect) {
        ZMPolicyDataHelper.getInstance().setBooleanPolicy(27, autoConnect == 1);

        ZMPolicyDataHelper.getInstance().setIntPolicy(251, autoConnect);
    }

    /**
     * Get default audio type
     */
    public static int getDefaultAudioType() {
        ZMPolicyDataHelper.IntQueryResult result = ZMPolicyDataHelper.getInstance().queryIntPolicy(252);
        if (result.isSuccess()) {
            int val = result.getResult();
            if (AudioTypeFragment.isValidAudioType(val)) {
                return val;
            }
        }

        // Both a failed query and a value rejected by isValidAudioType end here, with 2 written
        // and returned.
        setAudioType(2);

        return 2;
    }

    private static void setPolicyMode(int policyMode) {
        ZMPolicyDataHelper.getInstance().setIntPolicy(152, policyMode);
    }
}
