// Stand-in for the Zoom client's internal meeting list helper; it holds the meetings given.
package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MeetingHelper {
    public final List<MeetingInfoProtos.MeetingInfoProto> meetings = new ArrayList<>();
    @Nullable public MeetingInfoProtos.MeetingInfoProto pmiMeetingItem;

    @Nullable
    public MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long number) {
        for (MeetingInfoProtos.MeetingInfoProto m : meetings) if (m.getMeetingNumber() == number) return m;
        return null;
    }

    @Nullable
    public MeetingInfoProtos.MeetingInfoProto getPmiMeetingItem() { return pmiMeetingItem; }
}
