/*
 * A single-method callback, so all closing work lives in whichever host implements onClose.
 */
package callback

/** The bonus-heart dialog's host: closes the dialog. */
interface BonusHeartHandler {
    fun onClose()
}
