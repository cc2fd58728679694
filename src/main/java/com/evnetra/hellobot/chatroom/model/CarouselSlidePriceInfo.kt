/*
 * Decodes a slide's price from JSON, where the key names depend on the price type: Content prices
 * use price and discountPrice, and other types use priceAmount and discountPriceAmount.
 */
package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class CarouselSlidePriceInfo : JsonModel("Carousel Price Info"), CarouselSlidePrice {

    override lateinit var priceType: CarouselSlidePriceType
    override var priceValue: Int = 0
    override var discountPriceValue: Int = 0
    override var currency: String? = null

    private val priceKey: String get() = when (priceType) {
        CarouselSlidePriceType.Content -> "price"
        else -> "priceAmount"
    }
    private val discountPriceKey: String get() = when (priceType) {
        CarouselSlidePriceType.Content -> "discountPrice"
        else -> "discountPriceAmount"
    }

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // priceType must be set first, because priceKey and discountPriceKey read it; an
            // unknown type returns null.
            priceType = CarouselSlidePriceType.getValue(obj.getString("priceType")) ?: return null
            priceValue = obj.getInt(priceKey)
            // Without a discount key the discount equals the price. For example, a cash price of
            // 1000 with no discountPriceAmount gives a discountPriceValue of 1000.
            discountPriceValue = obj.optInt(discountPriceKey, priceValue)
            currency = MessageParser.getValue<String>(String::class.java, obj, "priceCurrency")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
