/*
 * Coupon details decoded from JSON. decode fills the fields in place and returns this, or null
 * when a required key is missing or mistyped, and the expiry helpers work from willBeExpiredAt.
 */
package com.evnetra.hellobot.heart_store.model

import android.os.Parcelable
import com.evnetra.hellobot.util.parser.JsonModel
import app.common.util.DateFormatter
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
class CouponInfo : JsonModel("Coupon Info"), Parcelable {
    companion object {
        const val EXPIRED_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss"
    }

    var goodsName: String? = null
    var couponCode: String? = null
    /**
     * Expiry in epoch milliseconds; 0 means unset, and isExpired treats it as not expired.
     */
    var willBeExpiredAt = 0L
    var storeUrl: String? = null
    var couponCount = 0

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            goodsName = obj.getString("goodsName")
            couponCode = obj.getString("couponCode")
            willBeExpiredAt = obj.getLong("willBeExpiredAt")
            storeUrl = obj.getString("storeUrl")
            // optInt yields 0 when couponCount is absent, so it is the only optional key.
            couponCount = obj.optInt("couponCount")
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
        end()
        return this
    }

    fun getExpiredString(): String {
        return DateFormatter.format(willBeExpiredAt, EXPIRED_DATE_FORMAT)
    }

    fun isExpired(): Boolean {
        return willBeExpiredAt > 0 && willBeExpiredAt < System.currentTimeMillis()
    }
}
