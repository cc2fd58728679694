/*
 * Represents a text input message with keyboard type, optional prefix and postfix, and a size.
 * These are read from JSON after the parent reads the type, and they are written back by encode.
 * Their setters are private, so only decode changes them. remainingFreeCount and withAiChatbot are
 * public and are neither decoded nor encoded.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

/**
 * 텍스트 입력 메시지
 */
class InputTextMessageData: InputMessageData("Input text Message") {
    var keyboardType: MessageData.KeyboardType? = null
        private set
    var prefix: String? = null
        private set
    var postfix: String? = null
        private set
    var size: Int = 0
        private set
    var remainingFreeCount: Int? = null
    var withAiChatbot: Boolean = false

    /**
     * Uses the type's name, whereas InputTextMessage uses the type's value.
     */
    override val value: String
        get() = type.name


    override fun decode(obj: JSONObject): JsonModel? {
        return super.decode(obj)?.apply {
            try {
                // An unknown keyboard type string returns null without error(); a missing
                // keyboardType or size throws, and the catch below returns null.
                keyboardType = MessageData.KeyboardType.getValue(obj.getString("keyboardType")) ?: return null
                size = obj.getInt("size")
                // prefix and postfix are optional and may stay null.
                prefix = MessageParser.getValue(String::class.java, obj, "prefix") as String?
                postfix = MessageParser.getValue(String::class.java, obj, "postfix") as String?
                end()
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
                return null
            }
        }
    }

    override fun encode(): JSONObject {
        return super.encode().apply {
            try {
                // In org.json, putting a null removes the key, so an absent keyboard type, prefix
                // or postfix is simply left out.
                put("keyboardType", keyboardType?.value)
                put("prefix", prefix)
                put("postfix", postfix)
                put("size", size)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
