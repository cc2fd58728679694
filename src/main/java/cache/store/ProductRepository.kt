/*
 * Caches billing product details and store products in BehaviorSubjects keyed by productId, and
 * lets callers watch a single id as an Optional.
 */
package cache.store

import com.android.billingclient.api.ProductDetails
import com.evnetra.hellobot.heart_store.model.StoreProduct
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

interface ProductRepository {

    val productDetails: BehaviorSubject<Map<String, ProductDetails>>

    fun observeProductDetails(product: String): Observable<Optional<ProductDetails>> {
        return productDetails
            .map {
                val details = it[product]
                // A missing id yields an empty Optional rather than no emission, and
                // distinctUntilChanged compares Optionals with equals, so a new map re-emits only
                // when this id's entry differs.
                if (details != null) Optional.of(details) else Optional.empty()
            }.distinctUntilChanged()
    }

    fun putProductDetails(productDetails: List<ProductDetails>) {
        // Replaces the whole map rather than merging; if two items share a productId, the later
        // one wins.
        this.productDetails.onNext(
            productDetails.associateBy { it.productId }
        )
    }

    val storeProducts: BehaviorSubject<Map<String, StoreProduct>>

    fun observeStoreProduct(id: String): Observable<Optional<StoreProduct>> {
        return storeProducts
            .map {
                val product = it[id]
                if (product != null) Optional.of(product) else Optional.empty()
            }.distinctUntilChanged()
    }

    fun putStoreProducts(products: List<StoreProduct>) {
        storeProducts.onNext(
            products.associateBy { it.productId }
        )
    }
}
