// Stand-in for the Zoom client's internal main-engine protobuf messages; only the messages and getters com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp;

import java.util.List;

public final class PTAppProtos {
    public static final class CmmPBXFeatureOptionBit {
        private final long bit;
        public CmmPBXFeatureOptionBit(long bit) { this.bit = bit; }
        public long getBit() { return bit; }
    }

    public static final class LoginMeetingAuthProto {
        private final String authId;
        private final boolean uiSelect;
        public LoginMeetingAuthProto(String authId, boolean uiSelect) { this.authId = authId; this.uiSelect = uiSelect; }
        public String getAuthId() { return authId; }
        public boolean getUiSelect() { return uiSelect; }
    }

    public static final class LoginMeetingAuthProtoList {
        private final List<LoginMeetingAuthProto> meetingAuths;
        public LoginMeetingAuthProtoList(List<LoginMeetingAuthProto> meetingAuths) { this.meetingAuths = meetingAuths; }
        public List<LoginMeetingAuthProto> getMeetingAuthsList() { return meetingAuths; }
    }
}
