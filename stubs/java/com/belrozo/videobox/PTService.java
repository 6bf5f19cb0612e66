// Stand-in for the Zoom client's internal main-process service; only the members com.belrozo.videobox calls.
package com.belrozo.videobox;

public class PTService extends ZMBaseService {
    public static final String ACTION_SHOW_NOTIFICATION = "com.belrozo.videobox.action.SHOW_NOTIFICATION";
    public static final String ACTION_UPDATE_NOTIFICATION = "com.belrozo.videobox.action.UPDATE_NOTIFICATION";
    public static final String ACTION_REMOVE_NOTIFICATION = "com.belrozo.videobox.action.REMOVE_NOTIFICATION";
}
