// Stand-in for the Zoom client's internal breakout-room manager.
package com.belrozo.videobox.confapp.bo;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUserList;

public class BOMgr {
    @Nullable
    public CmmUserList getMasterConfUserList() { return null; }
}
