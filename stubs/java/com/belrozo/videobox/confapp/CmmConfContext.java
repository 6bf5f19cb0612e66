// Stand-in for the Zoom client's internal meeting context; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class CmmConfContext {
    @Nullable public MeetingInfoProtos.MeetingInfoProto getMeetingItem() { return null; }
    public boolean isFeedbackEnable() { return false; }
    public boolean isLeaveAssignNewHostEnabled() { return false; }
    public boolean isWebinar() { return false; }
}
