/*
 * Saves the chosen language code in the shared preference file and builds a context whose
 * configuration carries that locale. restoreLanguage reads the code back and applies it again.
 * Callers must use the returned context: the one passed in keeps its old configuration, and only
 * the JVM default locale changes.
 */
package dynamic.school.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app language (en / ne), kept in the app preferences, applied to a context's configuration.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "My_Selected.Language";

    public static String getSavedLanguage(Context context) {
        return new PreferenceStore(context).getStringPref(SELECTED_LANGUAGE);
    }

    public static Context setLanguage(Context context, String language) {
        new PreferenceStore(context).setStringPref(SELECTED_LANGUAGE, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context restoreLanguage(Context context) {
        String language = getSavedLanguage(context);
        // Nothing saved reads back as the preference default, which fails the emptiness check, so
        // the app starts in English.
        return setLanguage(context, language.isEmpty() ? "en" : language);
    }

    public static Boolean isEnglishLanguage() {
        // Any saved value other than ne counts as English, including no value at all. This reads
        // through PreferenceStore.getInstance, so initApplication must have run first.
        return !"ne".equals(PreferenceStore.getInstance().getStringPref(SELECTED_LANGUAGE));
    }

    public static boolean isEnglishCalendar() {
        return DateHelper.isEnglishCalendar();
    }

    public static String localizeText(String text) {
        return isEnglishLanguage() ? text : DateHelper.toNepaliDigits(text);
    }
}
