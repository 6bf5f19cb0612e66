// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (a crash-reporting service,
// not in this build): recorded exceptions go to the log through Timber instead of to a server.
package com.google.firebase.crashlytics;

import timber.log.Timber;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        Timber.e(throwable, "Crashlytics: non-fatal exception recorded");
    }
}
