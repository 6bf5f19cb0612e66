// Stand-in for the Zoom client's internal notification manager; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public final class NotificationMgr {
    static final int NOTIFICATION_ID = 1;

    public static void removeNotification(Context context, boolean all) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(NOTIFICATION_ID);
    }

    /** The meeting notification needs the meeting engine; nothing to show here. */
    public static void showNotification(Context context) {
    }

    public static void startActivityByNotification(Context context, Intent intent, String senderClassName, Object senderParam) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
