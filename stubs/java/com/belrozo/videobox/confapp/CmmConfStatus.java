// Stand-in for the Zoom client's internal meeting status; only the member com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

public class CmmConfStatus {
    public boolean isMyself(long nodeId) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return myself != null && myself.getNodeId() == nodeId;
    }
}
