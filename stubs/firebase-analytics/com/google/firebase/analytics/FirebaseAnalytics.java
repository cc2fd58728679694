/* Stand-in for Firebase Analytics (firebase-analytics, not served here): records nothing. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Drops the event, whereas Firebase Analytics logs it for upload.
     */
    public void logEvent(String name, Bundle params) {}

    public void setUserProperty(String name, String value) {}
}
