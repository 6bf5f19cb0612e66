// Stand-in for the Zoom client's internal meeting list entry, made from its protobuf message; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class MeetingItem {
    private long meetingNumber;
    private String topic;
    private boolean recurring;

    public static MeetingItem fromMeetingInfoProto(MeetingInfoProtos.MeetingInfoProto proto) {
        MeetingItem item = new MeetingItem();
        item.meetingNumber = proto.getMeetingNumber();
        item.topic = proto.getTopic();
        item.recurring = proto.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT;
        return item;
    }

    public long getMeetingNumber() { return meetingNumber; }
    public String getMeetingIdText() { return String.valueOf(meetingNumber); }
    public String getTopic() { return topic; }
    public String getLocation() { return null; }
    public boolean isRecurring() { return recurring; }
    public boolean isAvailable() { return true; }
    public boolean isHostMeeting() { return false; }
    public boolean hasWaitingRoomOption() { return false; }
    public boolean isEnableWaitingRoom() { return false; }
}
