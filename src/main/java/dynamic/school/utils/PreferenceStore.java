/*
 * Wraps one private SharedPreferences file, opened per instance from a context or, through
 * getInstance, from the static appContext. Each getter has a fixed default for a missing key: 0,
 * empty text or false. Writes use apply, so they show in memory at once and reach disk later.
 */
package dynamic.school.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: one SharedPreferences file, used by every screen and by {@link Pref}.
 */
public class PreferenceStore {

    static final String PREF_FILE = "dynamic.school.preferences";

    /**
     * Set only by initApplication and read by getInstance and Pref's constructor, so
     * initApplication must run before either of them. It is held statically and outlives any
     * screen.
     */
    static Context appContext;

    protected final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static void initApplication(Context context) {
        appContext = context;
    }

    public static PreferenceStore getInstance() {
        return new PreferenceStore(appContext);
    }

    public int getIntPref(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key) {
        return getIntPref(key);
    }

    public void setIntPref(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putIntPref(String key, int value) {
        setIntPref(key, value);
    }

    public String getStringPref(String key) {
        return preferences.getString(key, "");
    }

    public void setStringPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanPref(String key) {
        return preferences.getBoolean(key, false);
    }

    public void removePref(String key) {
        preferences.edit().remove(key).apply();
    }
}
