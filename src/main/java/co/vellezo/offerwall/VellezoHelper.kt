/*
 * Holds at most one pending login callback and forwards the SDK's reward event to it, while now
 * and userId read straight from OfferwallSdk.
 */
package co.vellezo.offerwall

import vellezo.core.OfferwallSdk
import vellezo.core.RewardListener
import vellezo.core.Vellezo

/**
 * Small services of the offerwall screens: the server's clock, the user id, and the callback of a
 * pending login (called once the host app sets the user id).
 */
object VellezoHelper {
    private var callback: VellezoCallback? = null

    /** Registers (or with null, drops) the callback of the pending login. */
    fun setCallback(callback: VellezoCallback?) {
        this.callback = callback
        // Passing null also removes the SDK listener. Otherwise, when the installed listener
        // fires, it reads the callback field at that moment, not the value captured here.
        Vellezo.setEventListener(if (callback == null) null else object : RewardListener {
            override fun onResult() {
                this@VellezoHelper.callback?.onComplete()
            }
        })
    }

    /** The server's current time in milliseconds. */
    fun now(): Long = OfferwallSdk.serverTimeMillis

    fun userId(): String? = OfferwallSdk.userId
}
