/*
 * Wrappers for starting activities that return quietly when the context, fragment, host activity
 * or intent they need is null. startActivityWithNotification chooses between a direct start and a
 * notification-based start from the OS level and foreground state. startActivityForResultSafe
 * reports whether the start went through.
 */
package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.AppContext;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.OsUtils;

public final class ActivityStartHelper {
    private static final String TAG = "ActivityStartHelper";

    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static void startActivityWithNotification(Context context, Intent intent,
            String notificationSenderClassName, Object notificationSenderParam) {
        if (context == null) {
            return;
        }
        ZMLog.info(TAG, context + " startActivity==" + intent.getClass());
        // On Android 10 and later, when neither the main app nor the conference app is in the
        // foreground, the intent goes to NotificationMgr instead. The platform restricts direct
        // activity starts from the background there.
        if (OsUtils.isAtLeastQ() && !AppContext.getNonNullInstance().isAppInForeground()
                && !AppContext.getNonNullInstance().isConfAppInForeground()) {
            ZMLog.info(TAG, "startActivity==startNotification notificationType==" + notificationSenderClassName);
            NotificationMgr.startActivityByNotification(context, intent, notificationSenderClassName,
                    notificationSenderParam);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startFragmentForResult(Fragment fragment, Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }

        if (fragment == null) {
            return;
        }

        fragment.startActivityForResult(intent, requestCode);
    }

    public static boolean startActivityForResultSafe(Activity hostActivity, Intent intent, int requestCode) {
        if (intent == null) {
            return false;
        }

        if (hostActivity == null) {
            return false;
        }

        // ActivityNotFoundException is logged and turned into false. True means only that the
        // start call returned without that exception.
        try {
            hostActivity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            ZMLog.error(TAG, e, "");
            return false;
        }
    }

}
