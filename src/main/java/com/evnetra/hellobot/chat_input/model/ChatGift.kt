/*
 * Fills a gift's sequence number, price and image URL from a JSON object: decode calls start,
 * reads the three keys, then calls end and returns itself, while a missing or mistyped key calls
 * error and returns null.
 */
package com.evnetra.hellobot.chat_input.model

import com.evnetra.hellobot.util.parser.JsonModel

import org.json.JSONException
import org.json.JSONObject

class ChatGift : JsonModel("Chat Gift") {
    var seq = 0
    var price = 0
    lateinit var imageUrl: String

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            seq = obj.getInt("seq")
            price = obj.getInt("price")
            imageUrl = obj.getString("imageUrl")

            end()

            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
