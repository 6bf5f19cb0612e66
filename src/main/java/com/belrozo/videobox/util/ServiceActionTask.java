/*
 * Deferred ActivityAction that starts one service in the app's own package, with an optional
 * action and extras. When BackgroundUtils reports that services can't be started, it passes the
 * action to ServiceHelper.notifyServiceState instead, which reacts only to the notification
 * actions.
 */
package com.belrozo.videobox.util;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.AppContext;

import us.zoom.androidlib.app.ActivityAction;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.BackgroundUtils;
import us.zoom.androidlib.utils.ServiceUtils;

final class ServiceActionTask extends ActivityAction {

    final String action;
    final Bundle extras;
    /**
     * Must be non-null, since run calls getName on it to address the intent.
     */
    final Class serviceClass;

    private ServiceActionTask(String taskName, String action, Bundle extras,
            Class serviceClass) {
        super(taskName);
        this.action = action;
        this.extras = extras;
        this.serviceClass = serviceClass;
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isValidActivity(String className) {
        // Accepts any activity class name, so the task can run on whichever activity picks it up.
        return true;
    }

    @Override
    public void run(ZMActivity activity) {
        // Nothing happens if AppContext has no instance; action and extras are each added only
        // when non-null.
        if (BackgroundUtils.canStartService()) {
            AppContext context = AppContext.getInstance();
            if (context != null) {
                Intent intent = new Intent();
                if (action != null) {
                    intent.setAction(action);
                }
                if (extras != null) {
                    intent.putExtras(extras);
                }
                intent.setClassName(context.getPackageName(), serviceClass.getName());
                ServiceUtils.startService(context, intent, false, context.isForegroundServiceEnabled());
            }
        } else {
            ServiceHelper.notifyServiceState(action);
        }
    }
}
