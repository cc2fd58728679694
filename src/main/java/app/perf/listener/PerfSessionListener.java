/*
 * Callback that hands a Firebase Performance PerfSession to implementers through onSessionChanged.
 */
package app.perf.listener;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {

    void onSessionChanged(PerfSession session);
}
