/*
 * Holds a gift message with no sender, built from stored values or decoded from JSON. The
 * constructor sets type to Gift and senderType to None. decode runs after the base decode
 * succeeds, reading the required text and then the gift. Both value and storedValue return text,
 * and id reads and writes seq.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.ChatbotGift
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class ChatbotGiftMessage() : MessageData("Chatbot Gift Message"), StorableMessage, ReferenceMessage {
    override val sender: MessageSender? = null

    override val width: Int = 1

    override val height: Int = 1

    override val expires: Long = 0

    override val linkUrl: String? = null

    override var referenceId: Long = 0

    override val referenceMessageId: Long
        get() = referenceId

    override val isBigImage: Boolean = false

    override val looping: Boolean = false

    /**
     * Must be set by the constructor or decode before value or storedValue is read, or the access
     * throws.
     */
    lateinit var text: String

    var chatbotGift: ChatbotGift? = null

    override var id: Long
        get() = seq
        set(value) {
            seq = value
        }

    override val value: String?
        get() = text

    override val storedValue: String?
        get() = text

    override val typeValue: String
        get() = type.value

    override val duration: Int = 0

    constructor(
        seq: Long,
        referenceId: Long,
        text: String,
        createdAt: Date
    ) : this() {
        this.seq = seq
        this.text = text
        this.referenceId = referenceId
        this.createdAt = createdAt
        this.senderType = SenderType.None
        this.type = MessageType.Gift
        this.typingSpeed = 0
        this.isEvaluable = false
        this.clusterKey = null
    }

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)?.let {
            try {
                text = obj.getString("text")
                // The gift is decoded from the same JSON object as the message itself, not from a
                // nested key.
                chatbotGift = JsonParser.kotlinDecode(ChatbotGift::class, obj)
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
