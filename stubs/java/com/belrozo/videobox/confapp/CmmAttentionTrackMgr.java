// Stand-in for the Zoom client's internal attention-tracking manager.
package com.belrozo.videobox.confapp;

public class CmmAttentionTrackMgr {
    public boolean isConfAttentionTrackEnabled() { return false; }
}
