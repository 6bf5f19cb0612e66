// Stand-in for the Zoom client's internal main-process service; only the members com.belrozo.videobox calls.
package com.belrozo.videobox;

public class PTService extends ZMBaseService {
    public static final String ACTION_SHOW_NOTIFICATION = "us.zoom.videomeetings.intent.action.SHOW_NOTIFICATION";
    public static final String ACTION_UPDATE_NOTIFICATION = "us.zoom.videomeetings.intent.action.UPDATE_NOTIFICATION";
    public static final String ACTION_REMOVE_NOTIFICATION = "us.zoom.videomeetings.intent.action.REMOVE_NOTIFICATION";
}
