// Stand-in for the Zoom client's internal language interpretation manager; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

import android.widget.TextView;

import androidx.annotation.Nullable;

public class InterpretationMgr {
    @Nullable
    public ConfAppProtos.CustomInterpreteLanInfo getInterpreteLanDetailByIntID(int id) { return null; }

    public void setIcon(TextView view, String iconContent) { view.setText(iconContent); }
}
