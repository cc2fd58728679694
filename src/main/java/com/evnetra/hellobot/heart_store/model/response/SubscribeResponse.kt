/*
 * Decodes the reply to a subscription purchase into two nested models: the SubscriptionInfo under
 * "subscription" and the SubscriptionHeartInfo under "heartInfo". decode replaces both fields,
 * calls end() and returns itself. If JsonParser lets a JSONException through, it calls error() and
 * returns null.
 */
package com.evnetra.hellobot.heart_store.model.response

import com.evnetra.hellobot.heart_store.model.SubscriptionHeartInfo
import com.evnetra.hellobot.user.model.SubscriptionInfo
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class SubscribeResponse : ConsumeProductResponse("Subscribe Response") {
    var subscriptionInfo: SubscriptionInfo? = null
    var subscriptionHeartInfo: SubscriptionHeartInfo? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            subscriptionInfo = JsonParser.getObject(SubscriptionInfo::class.java, obj, "subscription")
            subscriptionHeartInfo = JsonParser.getObject(SubscriptionHeartInfo::class.java, obj, "heartInfo")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
    }
}
