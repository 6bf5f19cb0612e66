package dynamic.school.eisJanNep;

/** What the Android build would generate: the app id that the code reads. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "dynamic.school.eisJanNep";
    public static final boolean DEBUG = true;
}
