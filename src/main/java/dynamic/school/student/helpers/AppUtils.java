package dynamic.school.student.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppUtils {

    public static Drawable getDrawable2(Context context, int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    /**
     * Checks if a feature is disabled by comparing the provided flag with the app package name.
     *
     * @param flag The feature flag
     * @return true if the feature flag does not match the app package name, false otherwise
     */
    public static boolean isDisabled(String flag) {
        return !isFlagEnabled(flag);
    }

    /**
     * Helper method to check if a feature flag is active based on the app package name.
     *
     * @param appFlag The feature flag
     * @return true if active, false otherwise
     */
    public static boolean isFlagEnabled(String appFlag) {
        // Null or empty flags count as off. Otherwise a flag is on only when "dynamic.school."
        // plus the flag equals the package name fixed here, so only "eisJanNep" matches.
        if (appFlag == null || appFlag.isEmpty()) return false;
        String appPackageName = "dynamic.school.eisJanNep";
        return appPackageName.equals("dynamic.school." + appFlag);
    }


    /** Kotlin-style holder of the dashboard switches (DashboardMenuFragment). */
    public static final class Companion {
        /** The dashboard's static stats are hidden in the flavour whose drawer is trimmed too. */
        public static boolean shouldHideStats() {
            // Uses the same "swastikPathsala" flag as FeatureFlags.isPathsalaEnabled, so the two
            // always agree.
            return isFlagEnabled("swastikPathsala");
        }
    }

    /**
     * Nested static class for specific feature flags.
     */
    public static class FeatureFlags {

        public static boolean isPathsalaEnabled() {
            return isFlagEnabled("swastikPathsala");
        }

    }
}
