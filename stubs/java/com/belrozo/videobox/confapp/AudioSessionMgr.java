// Stand-in for the Zoom client's internal audio session manager; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

public class AudioSessionMgr {
    public int getAudioSessionType() { return 0; }
    public ZMPolicyDataHelper.BooleanQueryResult isOriginalSoundChangable() { return ZMPolicyDataHelper.getInstance().queryBooleanPolicy(ZMPolicyDataHelper.ORIGINAL_SOUND_CHANGEABLE); }
    public ZMPolicyDataHelper.BooleanQueryResult isMicKeepOriInputEnabled() { return ZMPolicyDataHelper.getInstance().queryBooleanPolicy(ZMPolicyDataHelper.MIC_KEEP_ORI_INPUT); }
}
