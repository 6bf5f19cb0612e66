// Stand-in for the Zoom client's internal screen-share manager.
package com.belrozo.videobox.confapp;

public class ShareSessionMgr {
    public int getShareStatus() { return 0; }
}
