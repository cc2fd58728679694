/*
 * Store callbacks; onProductSelected defaults to a no-op, so implementers may leave it out.
 */
package app.store

import com.evnetra.hellobot.heart_store.model.StoreProduct

interface ProductListener {
    fun onResult(message: String, show: Boolean)
    fun onProductPurchased(product: StoreProduct)
    fun onProductSelected(product: StoreProduct) = Unit
}
