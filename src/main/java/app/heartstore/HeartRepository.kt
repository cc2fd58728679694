/*
 * The heart store's server calls. Each is an Rx Single except getFailHandler, which hands back the
 * handler callers report failures with. The purchase calls take the store's receipt and signature
 * strings. In HeartStoreRepository, getCoupons yields the reply's "data" as a string.
 */
package app.heartstore

import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse
import com.evnetra.hellobot.heart_store.model.response.GetProductsResponse
import com.evnetra.hellobot.heart_store.model.response.SubscribeResponse
import failure.FailHandler
import io.reactivex.Single

/**
 * The store's server side: products, Play purchases handed over for checking (receipt and
 * signature), coupons.
 */
interface HeartRepository {
    fun subscribe(receipt: String, signature: String): Single<SubscribeResponse>
    fun depositHeart(receipt: String, signature: String): Single<DepositHeartResponse>
    fun getCoupons(includeUsed: Boolean): Single<String>
    fun getFailHandler(): FailHandler
    fun getHeartProducts(productGroup: String, price: Int?, packageSeq: Int?, subscribingProductId: String, subscribedProductIds: List<String>): Single<GetProductsResponse>
}
