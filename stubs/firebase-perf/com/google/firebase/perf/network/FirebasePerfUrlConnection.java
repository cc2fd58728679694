/* Stand-in for Firebase Performance Monitoring (firebase-perf, not served here): records nothing; connections are handed back as they are. */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    /**
     * Returns the same object unchanged, whereas Firebase wraps the connection to time its
     * request.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
