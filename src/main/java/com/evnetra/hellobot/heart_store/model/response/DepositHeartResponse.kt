/*
 * Decodes the reply to a heart deposit: the updated HeartInfo under "heart", a total purchase
 * count, and an optional coupon with its error flag. decode overwrites all four fields, calls
 * end() and returns itself. If a JSONException escapes, it calls error() and returns null instead.
 */
package com.evnetra.hellobot.heart_store.model.response

import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart_store.model.CouponInfo
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class DepositHeartResponse : ConsumeProductResponse("DepositHeart Response") {

    var inappHeartInfo: HeartInfo? = null
    /**
     * Holds -1 whenever the response lacks a usable integer, because that is the default passed to
     * optInt in decode.
     */
    var totalPurchaseCount: Int = -1

    var coupon : CouponInfo? = null
    var isCouponError: Boolean = false

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            totalPurchaseCount = obj.optInt("totalPurchaseCount", -1)
            inappHeartInfo = JsonParser.getObject(HeartInfo::class.java, obj, "heart")

            coupon = JsonParser.getObject(CouponInfo::class.java,obj,"coupon")
            isCouponError = obj.optBoolean("isCouponError", false)

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
    }
}
