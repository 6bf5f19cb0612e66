// Stand-in for the Zoom client's internal chat launcher; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import android.util.Log;

public final class IMLauncher {
    private static final IMLauncher instance = new IMLauncher();

    public static IMLauncher getInstance() { return instance; }

    public void trackEvent(int category, int event) { Log.d("IMLauncher", "event " + category + "/" + event); }
}
