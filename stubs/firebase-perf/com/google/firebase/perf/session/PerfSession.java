/* Stand-in for Firebase Performance Monitoring (firebase-perf, not served here): a session that records nothing. */
package com.google.firebase.perf.session;

public class PerfSession {
}
