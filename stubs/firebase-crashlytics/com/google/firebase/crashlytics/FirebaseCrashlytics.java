/* Stand-in for Firebase Crashlytics (firebase-crashlytics; its runtime, firebase-sessions, is not in the build): records and sends nothing. */
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, whereas Crashlytics records the throwable as a non-fatal report.
     */
    public void recordException(@NonNull Throwable throwable) {
    }

    public void log(@NonNull String message) {
    }
}
