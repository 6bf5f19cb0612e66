/*
 * Static helpers that start, stop and refresh the app's services and route the PTService
 * notification actions to NotificationMgr. Remove calls removeNotification; show and update call
 * showNotification. Both dispatchServiceState and doServiceAction apply this mapping. Methods that
 * need AppContext return silently when it has no instance. refreshServiceState and
 * updateServiceState refresh ProcessStateUtils before dispatching; notifyServiceState dispatches
 * without it.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.PTService;
import com.belrozo.videobox.ZMBaseService;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ProcessStateUtils;
import us.zoom.androidlib.utils.ServiceUtils;
import us.zoom.androidlib.utils.StringUtil;

public final class ServiceHelper {
    private static final String TAG = "ZMServiceHelper";

    /**
     * Any exception from Context.stopService is caught and logged at debug level, so callers never
     * see a failure.
     */
    public static void stopService(@NonNull Context context, @NonNull String packageName,
            @NonNull String className) {
        ZMLog.info(TAG, "stop %s Service", className);
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        try {
            context.stopService(intent);
        } catch (Exception e) {
            ZMLog.d(TAG, e, "stop %s Service exception", className);
        }
    }

    /**
     * Same as refreshServiceState; the argument is compared against notification action strings.
     */
    public static void updateServiceState(String action) {
        refreshServiceState(action);
    }

    /**
     * Builds an explicit intent for serviceClass in this package, setting the action and merging
     * extras with putExtras only when each is non-null.
     */
    private static void sendServiceIntent(@Nullable String action, @Nullable Bundle extras,
            @NonNull Class<? extends ZMBaseService> serviceClass) {
        AppContext context = AppContext.getInstance();
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }

        intent.setClassName(context.getPackageName(),
                serviceClass.getName());
        ServiceUtils.startService(context, intent, false,
                context.isForegroundServiceEnabled());
    }

    /**
     * Notification actions are handled directly without starting a service. For any other action,
     * PTService and ConfService are only logged, not started.
     */
    public static void doServiceAction(String action, @Nullable Bundle extras,
            @NonNull Class<? extends ZMBaseService> serviceClass) {
        AppContext context = AppContext.getInstance();
        if (context == null) {
            return;
        }
        ZMLog.warn(TAG, "SDK model no service.  doServiceAction : " + null);
        if (PTService.ACTION_REMOVE_NOTIFICATION.equals(action)) {
            NotificationMgr.removeNotification(context, false);
            return;
        }
        if (!PTService.ACTION_SHOW_NOTIFICATION.equals(action)
                && !PTService.ACTION_UPDATE_NOTIFICATION.equals(action)) {
            if (serviceClass != PTService.class
                    && serviceClass != ConfService.class) {
                // Unlike sendServiceIntent, the action is not set on the intent but used as the
                // key for the whole extras bundle, and only when both are present. Example: action
                // "x" with bundle b gives extra "x" -> b and no intent action.
                Intent intent = new Intent();
                if (!StringUtil.isEmptyOrNull(action) && extras != null) {
                    intent.putExtra(action, extras);
                }
                intent.setClassName(context.getPackageName(),
                        serviceClass.getName());
                // The third argument is true only when the app is not in the foreground, while the
                // other start paths here pass false.
                ServiceUtils.startService(context, intent, !context.isAppInForeground(),
                        context.isForegroundServiceEnabled());
                return;
            }
            ZMLog.error(TAG, "SDK model no service.  doServiceAction : " + null);
            return;
        }
        NotificationMgr.showNotification(context);
    }

    public static void refreshServiceState(String processName) {
        ProcessStateUtils.refresh();
        dispatchServiceState(processName);
    }

    static void notifyServiceState(@Nullable String processName) {
        dispatchServiceState(processName);
    }

    private static void launchServiceIntent(String action, Bundle extras, Class serviceClass) {
        AppContext context = AppContext.getInstance();
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }

        intent.setClassName(context.getPackageName(),
                serviceClass.getName());
        ServiceUtils.startService(context, intent, false,
                context.isForegroundServiceEnabled());
    }

    /**
     * Any other string, null included, does nothing.
     */
    private static void dispatchServiceState(@Nullable String processName) {
        AppContext context = AppContext.getInstance();
        if (context == null) {
            return;
        }
        if (PTService.ACTION_REMOVE_NOTIFICATION.equals(processName)) {
            NotificationMgr.removeNotification(context, false);
        } else if (PTService.ACTION_SHOW_NOTIFICATION.equals(processName)
                || PTService.ACTION_UPDATE_NOTIFICATION.equals(processName)) {
            NotificationMgr.showNotification(context);
        }
    }
}
