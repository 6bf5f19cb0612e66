// Stand-in for the Zoom client's internal chat activity; only the members com.belrozo.videobox calls.
package com.belrozo.videobox;

import android.content.Intent;

import us.zoom.androidlib.app.ZMActivity;

public class IMActivity extends ZMActivity {
    public static void prepareLaunch() {
    }

    public static void show(ZMActivity activity) {
        activity.startActivity(new Intent(activity, IMActivity.class));
    }
}
