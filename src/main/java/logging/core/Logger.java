package logging.core;

import timber.log.Timber;

/** The app's logging facade: hands every call on to Timber. */
public final class Logger {

    private Logger() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }
}
