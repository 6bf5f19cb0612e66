package logging.util;

import timber.log.Timber;

/** The app's logging facade: hands every call on to Timber. */
public final class Logger {

    private Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }
}
