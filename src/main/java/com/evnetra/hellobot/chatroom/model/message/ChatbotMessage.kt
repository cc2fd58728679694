/*
 * Gives a message a nullable sender, plus default methods that read and write it as a nested JSON
 * object. decodeSender builds a MessageSender from that object using the caller's sender type.
 * encodeSender writes the same three keys back, so the sender type is not stored and must be
 * supplied again on every decode.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.MessageSender
import org.json.JSONException
import org.json.JSONObject

/**
 * A message a chatbot sends, with the sender (chatbot seq, name, profile image) that the chat room
 * shows beside it. The sender travels in the message's "sender" object.
 */
interface ChatbotMessage {
    var sender: MessageSender?

    /** Reads the "sender" object; no object leaves sender null. */
    fun decodeSender(obj: JSONObject, senderType: MessageData.SenderType) {
        val senderObj = obj.optJSONObject(KEY_SENDER) ?: return
        // Missing keys inside the object fall back to 0 and empty strings instead of failing the
        // decode.
        sender = MessageSender(
            senderType,
            senderObj.optInt(KEY_CHATBOT_SEQ, 0),
            senderObj.optString(KEY_NAME, ""),
            senderObj.optString(KEY_PROFILE_URL, "")
        )
    }

    /** Writes sender back as the "sender" object decodeSender reads. */
    @Throws(JSONException::class)
    fun encodeSender(json: JSONObject) {
        val sender = sender ?: return
        json.put(KEY_SENDER, JSONObject().apply {
            put(KEY_CHATBOT_SEQ, sender.chatbotSeq)
            put(KEY_NAME, sender.name)
            put(KEY_PROFILE_URL, sender.profileUrl)
        })
    }

    companion object {
        private const val KEY_SENDER = "sender"
        private const val KEY_CHATBOT_SEQ = "chatbotSeq"
        private const val KEY_NAME = "name"
        private const val KEY_PROFILE_URL = "profileUrl"
    }
}
