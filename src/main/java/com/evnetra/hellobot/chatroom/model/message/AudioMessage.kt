/*
 * Holds an audio message that is either built from stored values through the secondary constructor
 * or filled from JSON by decode. decode runs only after the base MessageData decode succeeds. It
 * then reads url and duration as required fields and loop and expires as optional ones.
 * Storage-facing properties map onto these fields: storedValue is the url, id reads and writes
 * seq, and looping mirrors isLooping.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class AudioMessage() : MessageData("Audio Message"), StorableMessage, ChatbotMessage {
    override var sender: MessageSender? = null

    override val width: Int = 1

    override val height: Int = 1

    override var expires: Long = 0

    override val linkUrl: String? = null

    override val valueResId: Int = R.string.chatroom_screen_label_message_audio

    override val isBigImage: Boolean = false

    override val storedValue: String?
        get() = url

    override val typeValue: String
        get() = type.value

    /**
     * Must be set by decode or the secondary constructor before storedValue is read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var url: String

    override var duration: Int = 0

    override val looping: Boolean
        get() = isLooping

    override var id: Long
        get() = seq
        set(value) {
            seq = value
        }

    override val referenceMessageId: Long = 0

    var isLooping: Boolean = false

    constructor(
        seq: Long,
        type: MessageType,
        createdAt: Date,
        sender: MessageSender?,
        isEvaluable: Boolean,
        clusterKey: String?,
        url: String,
        duration: Int,
        expires: Long,
        looping: Boolean
    ) : this() {
        this.seq = seq
        this.createdAt = createdAt
        this.sender = sender
        this.type = type
        this.typingSpeed = 0
        this.isEvaluable = isEvaluable
        this.clusterKey = clusterKey
        this.url = url
        this.duration = duration
        this.expires = expires
        this.isLooping = looping
    }

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)?.let {
            try {
                url = obj.getString("url")
                duration = obj.getInt("duration")
                isLooping = obj.optBoolean("loop", false)
                // expires is read through JsonParser.getValueOr, with 0L as the given fallback.
                expires = JsonParser.getValueOr(Long::class.java, obj, "expires", 0L)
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
