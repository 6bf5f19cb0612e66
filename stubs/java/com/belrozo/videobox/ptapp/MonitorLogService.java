// Stand-in for the Zoom client's internal monitor-log service: tracked events are logged.
package com.belrozo.videobox.ptapp;

import android.util.Log;

import com.belrozo.videobox.EventTracking;

public final class MonitorLogService {
    public static void eventTrack(EventTracking.EventTrackParams params) {
        Log.d("MonitorLogService", "event " + java.util.Arrays.toString(params.eventIds) + " " + params.values);
    }
}
