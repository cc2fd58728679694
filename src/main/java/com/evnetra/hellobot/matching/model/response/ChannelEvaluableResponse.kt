/*
 * Decodes a JSON object into an evaluable flag and a millisecond countdown, and marks progress
 * through the JsonModel start, end and error hooks.
 */
package com.evnetra.hellobot.matching.model.response

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class ChannelEvaluableResponse : JsonModel("Matching Evaluable Response") {

    var isEvaluable = false

    var leftTimeToActive = 0

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            // getBoolean throws JSONException when isEvaluable is missing or not a boolean, which
            // sends decode to the null return below.
            isEvaluable = obj.getBoolean("isEvaluable")
            // The last argument, 0, is the fallback value handed to MessageParser.getValueOr.
            leftTimeToActive = MessageParser.getValueOr(
                java.lang.Integer::class.java,
                obj,
                "remainMillisToActivateButton",
                0
            ) as Int

            end()
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        return this
    }
}
