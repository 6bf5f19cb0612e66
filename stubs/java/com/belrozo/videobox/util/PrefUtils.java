// Stand-in for the Zoom client's internal preference helper, on the app's SharedPreferences; only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.belrozo.videobox.AppContext;

public final class PrefUtils {
    @Nullable
    public static SharedPreferences getPreferences(String name) {
        Context context = AppContext.getGlobalContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Nullable
    private static SharedPreferences prefs() { return getPreferences("ZMConfig"); }

    /** A key of the signed-in user. */
    public static String keyFor(String key) {
        String jid = com.belrozo.videobox.ptapp.PTApp.getInstance().getActiveJIDFromDB();
        return jid == null ? key : key + "." + jid;
    }

    public static int readIntValue(@Nullable SharedPreferences p, String key) { return p == null ? 0 : p.getInt(key, 0); }
    public static int readIntValue(String key, int def) { SharedPreferences p = prefs(); return p == null ? def : p.getInt(key, def); }
    public static boolean readBoolean(String key, boolean def) { SharedPreferences p = prefs(); return p == null ? def : p.getBoolean(key, def); }
    public static String readString(String key, String def) { SharedPreferences p = prefs(); return p == null ? def : p.getString(key, def); }
    public static String readStringValue(String key, String def) { return readString(key, def); }
    public static void writeString(String key, String value) { SharedPreferences p = prefs(); if (p != null) p.edit().putString(key, value).apply(); }
    public static void writeStringValue(String key, String value) { writeString(key, value); }
    public static void removeValue(String key) { SharedPreferences p = prefs(); if (p != null) p.edit().remove(key).apply(); }
}
