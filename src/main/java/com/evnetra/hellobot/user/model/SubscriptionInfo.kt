/*
 * Holds a subscription's title, product id and expiry, read from JSON as both a string and a
 * millisecond count.
 */
package com.evnetra.hellobot.user.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONObject

class SubscriptionInfo() : JsonModel("Subscription Info") {

    lateinit var title: String
    lateinit var productId: String
    lateinit var willBeExpiredAt: String
    var willBeExpiredAtMs: Long = 0

    /**
     * All four keys are required; any exception calls error and returns null, and fields read
     * before the failure stay set.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            this.title = obj.getString("title")
            this.productId = obj.getString("productId")
            this.willBeExpiredAt = obj.getString("willBeExpiredAt")
            this.willBeExpiredAtMs = obj.getLong("willBeExpiredAtMs")
            end()
            return this
        } catch (e: Exception) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
