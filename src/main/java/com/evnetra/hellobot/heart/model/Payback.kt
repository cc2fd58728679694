/*
 * Holds a payback result decoded from JSON: whether it is a membership reward and the heart
 * amount.
 */
package com.evnetra.hellobot.heart.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONObject

class Payback : JsonModel("Pay Back") {

    var isMemberShipReward: Boolean = false
    var paybackAmount: Int = 0

    override fun decode(obj: JSONObject): JsonModel? {
        return try {
            isMemberShipReward = obj.getBoolean("isMemberShipReward")
            paybackAmount = obj.getInt("paybackAmount")

            this
        } catch (e: Exception) {
            error()
            e.printStackTrace()
            null
        }
    }
}
