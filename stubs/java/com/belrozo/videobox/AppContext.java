// Stand-in for the Zoom client's internal application context; only the members com.belrozo.videobox calls.
package com.belrozo.videobox;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppContext extends ContextWrapper {
    @Nullable
    private static AppContext instance;
    public boolean appInForeground;
    public boolean confAppInForeground;
    public boolean foregroundServiceEnabled;

    public AppContext(Context base) {
        super(base);
        if (base != null) instance = this;
    }

    @Nullable
    public static AppContext getInstance() { return instance; }

    /** The app context, or else a detached one whose flags are all off. */
    @NonNull
    public static AppContext getNonNullInstance() { return instance != null ? instance : new AppContext(null); }

    @Nullable
    public static Context getGlobalContext() { return instance; }

    @Nullable
    public static Context getContext() { return instance; }

    public boolean isAppInForeground() { return appInForeground; }

    public boolean isConfAppInForeground() { return confAppInForeground; }

    public boolean isForegroundServiceEnabled() { return foregroundServiceEnabled; }

    /** No phone-call service runs in this app. */
    @Nullable
    public PhoneCallService getPhoneCallService() { return null; }
}
