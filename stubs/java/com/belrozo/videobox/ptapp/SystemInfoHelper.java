// Stand-in for the Zoom client's internal system info helper: the Android device id.
package com.belrozo.videobox.ptapp;

import android.content.Context;
import android.provider.Settings;

import com.belrozo.videobox.AppContext;

public final class SystemInfoHelper {
    public static String getDeviceId() {
        Context context = AppContext.getGlobalContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
