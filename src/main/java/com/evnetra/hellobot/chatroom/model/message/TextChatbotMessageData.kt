/*
 * A chatbot message whose only field of its own, text, is required in its JSON.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class TextChatbotMessageData : MessageData {

    lateinit var text: String

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        return try {
            // A missing "text" makes decode return null after calling error().
            text = obj.getString("text")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    /**
     * With no encode override here, encoding writes only the base message fields.
     */
    constructor() : super("Text - Direction Chatbot Message")
}
