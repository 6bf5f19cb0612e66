package dynamic.school.utils;

/**
 * Keys of the app preferences that more than one class reads or writes.
 */
public final class PrefKeys {

    /** The school API's base URL typed at the start screen. */
    public static final String BASE_URL = "base_url";

    /**
     * Holds constants only, so it is never instantiated.
     */
    private PrefKeys() {
    }
}
