/*
 * A tarot message from the bot holds a card count to pick and a line of text. Both are read from
 * and written to JSON on top of the base message fields.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class TarotMessageData : MessageData {
    var pickTarotCount: Int = 0
    lateinit var text: String

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        return try {
            // A missing "pickTarotCount" gives 0.
            pickTarotCount = obj.optInt("pickTarotCount", 0)
            // "text" is required; without it the catch calls error() and decode returns null.
            text = obj.getString("text")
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
            jobj.put("pickTarotCount", pickTarotCount)
            // text is lateinit, so it must be set, by decode or directly, before encode is called.
            jobj.put("text", text)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jobj
    }

    constructor() : super("Tarot Message")

}
