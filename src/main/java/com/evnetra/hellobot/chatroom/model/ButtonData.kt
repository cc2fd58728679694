/*
 * Models a chat button that is read from JSON by decode and written back by encode. decode fills
 * the fields from a JSONObject and returns itself, or returns null when the required text key is
 * missing. encode writes the fields back and adds the promotion only when one is set. Equality and
 * hashing use only text and coin.
 */
package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.heart_store.model.PromotionProduct
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonEncoder
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class ButtonData(): JsonModel("Button"), JsonEncodable, ButtonItem {
	lateinit var text: String
	var coin: Int = 0
	var isShowAd: Boolean = false
	var fixedMenuSeq: Int = 0
	var promotion: PromotionProduct? = null
	/** The block the button leads to, as the older parser (JSONParser.parseButton) reads it; -1 when none. */
	var blockSeq: Int = -1

	constructor(text: String, coin: Int, blockSeq: Int) : this() {
		this.text = text
		this.coin = coin
		this.blockSeq = blockSeq
	}

	override fun decode(obj: JSONObject): JsonModel? {
		start()

		try {
			text = obj.getString(KEY_TEXT)
			coin = obj.optInt("coin", 0)
			// Ads are suppressed for paid buttons: with coin 3 and isShowAd true in the JSON,
			// isShowAd ends up false.
			isShowAd = if (coin > 0) false else obj.optBoolean(KEY_IS_SHOW_AD, false)
			fixedMenuSeq = obj.optInt("tordaVelSeq")

			// A missing or malformed promotion object yields null
			val promotionValue: String? = obj.optString(KEY_PROMOTION)
			promotion = if (promotionValue != null) {
				try {
					val promotionObj = JSONObject(promotionValue)
					try {
						// Reflection needs a no-argument constructor on PromotionProduct; a failed
						// instantiation, or a decode result that is not a PromotionProduct, gives
						// null.
						PromotionProduct::class.java.newInstance().decode(promotionObj) as? PromotionProduct
					} catch (e: ClassCastException) {
						e.printStackTrace()
						null
					} catch (e: IllegalAccessException) {
						e.printStackTrace()
						null
					} catch (e: InstantiationException) {
						e.printStackTrace()
						null
					}
				} catch (e: ClassCastException) {
					e.printStackTrace()
					null
				} catch (e: JSONException) {
					e.printStackTrace()
					null
				}
			} else {
				null
			}

			end()
		} catch (e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}

		return this
	}

	override fun encode(): JSONObject {
		val obj = JSONObject()

		// A JSONException here is only logged, so the returned object may hold just the keys
		// written before it.
		try {
			obj.put(KEY_TEXT, text)
			obj.put("coin", coin)
			obj.put(KEY_IS_SHOW_AD, isShowAd)
			obj.put("tordaVelSeq", fixedMenuSeq)

			val promotion = this.promotion
			if (promotion != null) {
				obj.put(KEY_PROMOTION, JsonEncoder.encode(promotion))
			}
		} catch (e: JSONException) {
			e.printStackTrace()
		}

		return obj
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is ButtonData) {
			return false
		}

		if (text != other.text) {
			return false
		}
		if (coin != other.coin) {
			return false
		}

		return true
	}

	/**
	 * Built from the same two fields that equals compares, so equal buttons hash alike.
	 */
	override fun hashCode(): Int {
		return text.hashCode() * 31 + coin
	}

	companion object {
		private const val KEY_TEXT = "text"
		private const val KEY_IS_SHOW_AD = "isShowAd"
		private const val KEY_PROMOTION = "promotionProduct"
	}
}
