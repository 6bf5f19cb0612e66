// Stand-in for the Zoom client's internal non-verbal feedback manager; no feedback icons here.
package com.belrozo.videobox.confapp;

public final class CmmFeedbackMgr {
    public static int getIconIdByFeedback(int feedback) { return 0; }
}
