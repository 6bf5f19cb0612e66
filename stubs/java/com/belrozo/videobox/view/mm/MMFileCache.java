// Stand-in for the Zoom client's internal chat file cache: the app's cache folder.
package com.belrozo.videobox.view.mm;

import android.content.Context;

import com.belrozo.videobox.AppContext;

public final class MMFileCache {
    public static String getCachePath() {
        Context context = AppContext.getGlobalContext();
        return context == null ? "" : context.getCacheDir().getPath();
    }
}
