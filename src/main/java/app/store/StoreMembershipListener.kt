/*
 * Gives defaults for two StoreListener calls: a consumed purchase calls onMembershipUpdated with
 * that product, and onComplete calls onDialogClosed. onProductSelected is still left to
 * implementers.
 */
package app.store

import com.evnetra.hellobot.heart_store.model.StoreProduct

/**
 * The membership dialog, as its view model reports to it: a store listener for which a consumed
 * purchase is a membership update and a finished purchase flow closes the dialog.
 */
interface StoreMembershipListener : StoreListener {
    fun onDialogClosed()

    fun showToast(message: String?)

    /** The membership changed with this product, once its purchase was consumed. */
    fun onMembershipUpdated(storeProduct: StoreProduct?)

    override fun onConsumePurchase(product: StoreProduct) = onMembershipUpdated(product)

    override fun onComplete() = onDialogClosed()
}
