// Stand-in for the Zoom client's internal meeting profile helper; only the member com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUserProfile;

public final class MeetingProfileUtil {
    /** 1 for a signed-in user, 0 for a guest. */
    public static int getUserRole(PTUserProfile profile, MeetingInfoProtos.MeetingInfoProto meeting) { return profile == null ? 0 : 1; }
}
