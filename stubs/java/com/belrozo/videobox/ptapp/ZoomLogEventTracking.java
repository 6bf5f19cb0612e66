// Stand-in for the Zoom client's internal event log; only the member com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp;

import android.util.Log;

public final class ZoomLogEventTracking {
    public static void eventTrackAddToContactsList() { Log.d("ZoomLogEventTracking", "add to contacts"); }
}
