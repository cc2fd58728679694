/*
 * Decodes a chatbot action that carries a target chatbot sequence and a subtype of hide or
 * refresh, and rejects invalid input.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class ChatbotActionMessage : MessageData("Chatbot Action Message") {
    enum class Subtype(val value: String) {
        Hide("hide"),
        Refresh("refresh");

        companion object {
            /**
             * Searches the enum entries one by one for a matching string value; null or an unknown
             * string returns null.
             */
            fun getValue(value: String?): Subtype? {
                values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }

    lateinit var subtype: Subtype

    var chatbotSeq: Int = 0

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)?.let {
            try {
                chatbotSeq = obj.getInt("chatbotSeq")
                // A non-positive chatbotSeq, such as 0, returns null without calling end() or
                // error().
                if (chatbotSeq <= 0) {
                    return null
                }

                // An unknown subType string returns null before end() is called.
                subtype = Subtype.getValue(obj.getString("subType")) ?: return null
                end()
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
                return null
            }

            return this
        }

        return null
    }
}
