/*
 * onAgreed has a default body that forwards to onStartRequested, so implementers write only
 * onStartRequested.
 */
package listener

import app.listener.PrivacyAgreeListener

/**
 * Starts matching on the quick matching screen; agreeing to the matching privacy terms starts it
 * too.
 */
interface MatchingActionListener : PrivacyAgreeListener {
    fun onStartRequested()

    override fun onAgreed() = onStartRequested()
}
