/*
 * Decodes a purchase-package JSON result into a title, a price, a HeartInfo and a Payback. The two
 * nested objects are parsed from their string form by MessageParser. decode returns null if a
 * required key throws JSONException or if either nested object comes back null.
 */
package com.evnetra.hellobot.package_product.model.response

import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.Payback
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class PurchasePackageResponse : JsonModel("Purchase Package Response") {
    lateinit var packageTitle: String
    var packagePrice: Int = 0
    lateinit var heartInfo: HeartInfo
    var payback: Payback? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            packageTitle = obj.getString("packageTitle")
            packagePrice = obj.getInt("packagePrice")

            // optString does not throw on a missing key, so rejecting an absent heart object
            // depends on MessageParser returning null, which aborts the decode before end() runs.
            heartInfo = MessageParser.toClass<HeartInfo>(obj.optString("heart")) ?: return null
            payback = MessageParser.toClass<Payback>(obj.optString("payback")) ?: return null

            end()
        } catch (ex: JSONException) {
            error()
            ex.printStackTrace()
            return null
        }

        return this
    }

    /**
     * Reads through the lateinit heartInfo, so calling this before a successful decode throws
     * UninitializedPropertyAccessException.
     */
    val heart: Int get() = heartInfo.heart
    val bonusHeart: Int get() = heartInfo.bonusHeart
}
