// Stand-in for the Zoom client's internal meeting activity; only the members com.belrozo.videobox calls.
package com.belrozo.videobox;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.confhelper.BOComponent;

import us.zoom.androidlib.app.ZMActivity;

public class ConfActivity extends ZMActivity {
    /** Starting a meeting needs the meeting engine, which this app does not have. */
    public static boolean startMeeting(ZMActivity activity, long meetingNumber, String password) { return false; }

    @Nullable
    public BOComponent getmBOComponent() { return null; }
}
