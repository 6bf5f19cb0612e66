// Stand-in for the Zoom client's internal meeting utilities (Kotlin object ConfExitHelper); only the member com.belrozo.videobox calls.
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;

public final class ConfUtils {
    public static final class ConfExitHelper {
        public static final ConfExitHelper INSTANCE = new ConfExitHelper();

        /** A user whose video is being sent. */
        public boolean isVideoCallUser(long nodeId) {
            CmmUser user = ConfMgr.getInstance().getUserById(nodeId);
            return user != null && user.getVideoStatusObj() != null && user.getVideoStatusObj().getIsSending();
        }
    }
}
