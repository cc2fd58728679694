/*
 * Maps a subscription heart record from JSON onto mutable fields, and decodes the nested "heart"
 * object as HeartInfo through JsonParser. decode fills this instance in place and returns it. A
 * JSONException, such as one from getInt when a count is missing or not numeric, makes it call
 * error() and return null.
 */
package com.evnetra.hellobot.heart_store.model

import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class SubscriptionHeartInfo : JsonModel("Subscription Heart Info") {

    var seq: Int = 0
    var deposit: Int = 0
    var balance: Int = 0
    var totalPurchaseCount: Int = 0
    var totalPurchaseAmount: Int = 0
    var heartInfo: HeartInfo? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            seq = obj.getInt("seq")
            deposit = obj.getInt("deposit")
            balance = obj.getInt("balance")
            totalPurchaseCount = obj.getInt("totalPurchaseCount")
            totalPurchaseAmount = obj.getInt("totalPurchaseAmount")
            heartInfo = JsonParser.getObject(HeartInfo::class.java, obj, "heart")

            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
    }
}
