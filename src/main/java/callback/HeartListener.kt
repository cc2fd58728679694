/*
 * Four click callbacks with no arguments, one per button, that the host implements.
 */
package callback

/** The heart info screen's buttons, handed to its host. */
interface HeartListener {
    fun onHelpClick()
    fun onEarnedHeartsClick()
    fun onChargeClick()
    fun onHeartStoreClick()
}
