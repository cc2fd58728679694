/*
 * A tarot input message holds one integer count under the "count" JSON key. Its value string is
 * that count in decimal, for example 3 gives "3".
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class TarotInputMessageData : InputMessageData {

    var count: Int = 0

    override val value: String
        get() = count.toString()

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        return try {
            // optInt gives 0 for a missing or non-numeric key and does not throw.
            count = obj.optInt("count", 0)
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    override fun encode(): JSONObject{
        val jobj = super.encode()
        try {
            // This uses the same key that decode reads, so an encoded count decodes back
            // unchanged.
            jobj.put("count", count)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jobj
    }

    constructor() : super("Tarot Message")
}
