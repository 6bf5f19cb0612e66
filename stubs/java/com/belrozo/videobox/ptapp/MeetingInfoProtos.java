// Stand-in for the Zoom client's internal meeting protobuf message; it holds the values set on its fields, only the getters com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp;

public final class MeetingInfoProtos {
    public static final class MeetingInfoProto {
        public enum MeetingType { NORMAL, REPEAT }

        public long meetingNumber, startTime, duration;
        public String topic, timeZoneId, webinarRegUrl;
        public MeetingType type = MeetingType.NORMAL;
        public boolean usePmiAsMeetingID, canJoinBeforeHost, hostVideoOff, attendeeVideoOff;

        public long getMeetingNumber() { return meetingNumber; }
        public String getTopic() { return topic; }
        public MeetingType getType() { return type; }
        public long getStartTime() { return startTime; }
        public long getDuration() { return duration; }
        public String getTimeZoneId() { return timeZoneId; }
        public String getWebinarRegUrl() { return webinarRegUrl; }
        public boolean getUsePmiAsMeetingID() { return usePmiAsMeetingID; }
        public boolean getCanJoinBeforeHost() { return canJoinBeforeHost; }
        public boolean getHostVideoOff() { return hostVideoOff; }
        public boolean getAttendeeVideoOff() { return attendeeVideoOff; }
    }
}
