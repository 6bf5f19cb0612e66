// Stand-in for the Zoom client's internal meeting UI state; host and co-host as the users of ConfMgr say.
package com.belrozo.videobox.confapp;

public final class ConfUI {
    private static final ConfUI instance = new ConfUI();

    public static ConfUI getInstance() { return instance; }

    public boolean isDisplayAsHost(long nodeId) {
        CmmUser user = ConfMgr.getInstance().getUserById(nodeId);
        return user != null && user.isHost();
    }

    public boolean isDisplayAsCohost(long nodeId) {
        CmmUser user = ConfMgr.getInstance().getUserById(nodeId);
        return user != null && user.isCoHost();
    }
}
