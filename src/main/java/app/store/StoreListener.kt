package app.store

import com.evnetra.hellobot.heart_store.model.StoreProduct

/** The heart store screen, as the store's dialogs and their view models report to it. */
interface StoreListener {
    /** A bought product is to be consumed, so its hearts reach the account. */
    fun onConsumePurchase(product: StoreProduct)

    /** The product with this id was chosen in a popup. */
    fun onProductSelected(productId: String)

    /** A dialog's purchase flow is over and the dialog closes. */
    fun onComplete()
}
