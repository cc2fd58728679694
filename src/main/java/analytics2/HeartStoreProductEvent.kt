/*
 * Wraps a heart store product click as a trackable event whose toJson builds a map of product,
 * referral and coin fields and turns it into a JSONObject.
 */
package analytics2

import com.evnetra.hellobot.heart_store.model.StoreProduct
import java.text.NumberFormat
import org.json.JSONObject

sealed class HeartStoreProductEvent : TrackableEvent {
	// Only logged once the product has finished loading
	override fun isTrackable(): Boolean = (this as HeartProductClicked).product.isLoaded

	/**
	 * Every event of this class gets the same fixed label.
	 */
	override fun getLabel(): String = "하트 상품 클릭"

	override fun toJson(): JSONObject {
		val paramsMap = mutableMapOf<String, Any>()
		when(this) {
			is HeartProductClicked -> {
				// The currency format follows the device's default locale, so the same price can
				// be logged as different strings on different devices.
				val currencyFormat = NumberFormat.getCurrencyInstance()
				paramsMap["heart_number"] = product.heartNumber
				// Stores price as formatted text, not as a number, so consumers must parse the
				// currency string to compare prices.
				paramsMap["price"] = currencyFormat.format(product.price)
				paramsMap["referral"] = referral
				paramsMap["product_id"] = product.productId
				paramsMap["is_recommended"] = product.isRecommended
				paramsMap["total_heart_coin"] = totalHeartCoin
				paramsMap["heart_coin"] = heartCoin
				paramsMap["bonus_heart_coin"] = bonusHeartCoin
				paramsMap["expire_bonus_heart_coin"] = expireBonusHeartCoin
			}
		}
		return JSONObject(paramsMap)
	}

	/**
	 * The only subtype; its coin counts are logged as given, and total_heart_coin is taken as
	 * passed, not computed from the other counts.
	 */
	class HeartProductClicked(
		val product: StoreProduct,
		val referral: String,
		val heartCoin: Int,
		val bonusHeartCoin: Int,
		val totalHeartCoin: Int,
		val expireBonusHeartCoin: Int,
	) : HeartStoreProductEvent()
}
