/*
 * Records a successful purchase of a heart store product as an analytics event with a single
 * label. toJson copies fields of the wrapped StoreProduct into JSON keys. It reads the goods and
 * timer sub-objects through safe calls, so a product without them still serializes.
 */
package analytics2

import com.evnetra.hellobot.heart_store.model.StoreProduct
import org.json.JSONObject

sealed class ProductPurchaseLog: TrackableEvent {

    override fun isTrackable(): Boolean = true

    override fun getLabel(): String =
        when (this) {
            is PurchaseSuccessLog -> "굿즈 연계 하트 상품 구매 성공"
        }

    override fun toJson(): JSONObject = JSONObject(mutableMapOf<String, Any?>().apply {
        when (this@ProductPurchaseLog) {
            is PurchaseSuccessLog -> {
                put("product_id", storeProduct.productId)
                put("product_title", storeProduct.productName)
                put("product_price", storeProduct.priceString)
                put("product_description", storeProduct.description)
                put("goods_url", storeProduct.goods?.storeUrl)
                // The flag is true exactly when timerInfo exists; the two time keys below are null
                // otherwise.
                put("product_has_timer", (storeProduct.timerInfo != null))
                put("left_time", storeProduct.timerInfo?.endTimeMillis)
                put("total_time", storeProduct.timerInfo?.totalTime)
                put("is_purchasable", storeProduct.goods?.isSoldOut)
            }
        }
    })

    class PurchaseSuccessLog(val storeProduct: StoreProduct): ProductPurchaseLog()
}
