// Stand-in for the Zoom client's internal login meeting-authentication entry, made from its protobuf message.
package com.belrozo.videobox.ptapp.dataitem;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class LoginMeetingAuthItem {
    private final String authId;
    private final boolean uiSelect;

    public LoginMeetingAuthItem(PTAppProtos.LoginMeetingAuthProto proto) {
        this.authId = proto.getAuthId();
        this.uiSelect = proto.getUiSelect();
    }

    public String getAuthId() { return authId; }

    public boolean isUiSelect() { return uiSelect; }
}
