package dynamic.school.utils;

/**
 * The start screen's view of the app preferences (same file as {@link PreferenceStore}).
 */
public class Pref extends PreferenceStore {

    private static final String FIRST_RUN = "is_first_run";

    /**
     * Needs PreferenceStore.initApplication to have run first.
     */
    private Pref() {
        super(appContext);
    }

    public static Pref getInstance() {
        return new Pref();
    }

    public void setBooleanPref(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as true, so a fresh install counts as a first run.
     */
    public boolean isFirstRun() {
        return preferences.getBoolean(FIRST_RUN, true);
    }

    public void setFirstRun(boolean firstRun) {
        setBooleanPref(FIRST_RUN, firstRun);
    }
}
