/*
 * Holds one promoted product with its image, title, price texts and timing, and moves it between
 * JSON and an Android Parcel. decode fills the fields from a JSON object, and encode writes them
 * back under the same keys, so an encoded object decodes to the same values. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR builds
 * instances through that constructor.
 */
package com.evnetra.hellobot.heart_store.model

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The no-argument constructor leaves every lateinit field unset, so decode or the Parcel
 * constructor must fill them before encode or writeToParcel reads them.
 */
class PromotionProduct() : JsonModel("PromotionProduct"), JsonEncodable, Parcelable {
    lateinit var imageUrl: String
    lateinit var productId: String
    lateinit var productTitle: String
    lateinit var originalPriceText: String
    lateinit var priceText: String

    var totalTimeMillis = 0L
    var endTimeMillis = 0L

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            imageUrl = obj.getString("imageUrl")
            productId = obj.getString("productId")
            // The JSON key is "title", not the field name, and encode writes that same key back.
            productTitle = obj.getString("title")
            originalPriceText = obj.getString("originalPriceText")
            priceText = obj.getString("priceText")

            totalTimeMillis = obj.getLong(KEY_TOTAL_TIME)
            endTimeMillis = obj.getLong(KEY_END_TIMESTAMP)

            end()
            return this
        } catch (e: JSONException) {
            error()
        }
        return null
    }

    override fun encode(): JSONObject {
        val json = JSONObject()
        try {
            json.put("imageUrl", imageUrl)
            json.put("productId", productId)
            json.put("title", productTitle)
            json.put(KEY_ORIGINAL_PRICE, originalPriceText)
            json.put(KEY_PRICE, priceText)
            json.put(KEY_TOTAL_TIME, totalTimeMillis)
            json.put(KEY_END_TIMESTAMP, endTimeMillis)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    constructor(source: Parcel) : this() {
        // A null string in the parcel becomes an empty string, so this non-null lateinit field is
        // set after this constructor runs.
        imageUrl = source.readString() ?: ""
        productId = source.readString() ?: ""
        productTitle = source.readString() ?: ""
        originalPriceText = source.readString() ?: ""
        priceText = source.readString() ?: ""
        totalTimeMillis = source.readLong()
        endTimeMillis = source.readLong()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(productId)
        writeString(productTitle)
        writeString(originalPriceText)
        writeString(priceText)
        writeLong(totalTimeMillis)
        writeLong(endTimeMillis)
    }

    companion object {
        private const val KEY_ORIGINAL_PRICE = "originalPriceText"

        private const val KEY_PRICE = "priceText"

        private const val KEY_TOTAL_TIME = "totalTime"

        private const val KEY_END_TIMESTAMP = "endTimestamp"

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionProduct> = object : Parcelable.Creator<PromotionProduct> {
            override fun createFromParcel(source: Parcel): PromotionProduct = PromotionProduct(source)
            override fun newArray(size: Int): Array<PromotionProduct?> = arrayOfNulls(size)
        }
    }
}
