// Stand-in for the Zoom client's internal recording manager.
package com.belrozo.videobox.confapp;

public class RecordMgr {
    public boolean recordingMeetingOnCloud() { return false; }
    public boolean isCMRPaused() { return false; }
}
