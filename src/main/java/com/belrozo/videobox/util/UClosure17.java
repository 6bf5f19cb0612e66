/*
 * Opens the messaging screen. If the front activity is an active IMActivity, it shows
 * IMDialogFragment there. Otherwise it prepares the launch and shows IMActivity from the front
 * activity, or starts it from the application context when there is no front activity.
 */
package com.belrozo.videobox.util;

import android.content.Intent;

import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.fragment.IMDialogFragment;

import us.zoom.androidlib.app.ZMActivity;

final class UClosure17 implements Runnable {
    final IMLauncher launcher;

    UClosure17(IMLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity instanceof IMActivity && activity.isActive()) {
            IMDialogFragment.showDialog(activity.getSupportFragmentManager());
            return;
        }
        // Runs before either launch path below, but not when only the dialog is shown.
        IMActivity.prepareLaunch();
        if (activity != null) {
            IMActivity.show(activity);
            return;
        }
        // With no front activity, the launch must start from the application context.
        Intent intent = new Intent(AppContext.getInstance(), IMActivity.class);
        intent.addFlags(268566528);
        AppContext.getInstance().startActivity(intent);
    }
}
