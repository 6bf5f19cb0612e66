// Stand-in for the Zoom client's internal UI theme; only DarkModeColor, which com.belrozo.videobox calls.
package com.belrozo.videobox;

import android.content.Context;
import android.content.res.Configuration;

public final class UiTheme {
    public static final class DarkModeColor {
        public static boolean isDarkMode() {
            Context context = AppContext.getGlobalContext();
            return context != null && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }

        /** The colour as shown on a dark background; this stand-in keeps it as given. */
        public static int adjust(int color) { return color; }
    }
}
