/*
 * Holds a text message typed by the user, filled either by the full constructor or by decoding a
 * JSON object. Both paths set the text and derive embeddedUrl from it with LinkExtractor, so the
 * two always come from the same text. id reads and writes the inherited seq.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import java.util.Date
import linkutil.LinkExtractor
import org.json.JSONException
import org.json.JSONObject

class TextUserMessageData : MessageData, MetadataMessage, StorableMessage, ChatbotMessage {
    /**
     * Set only by the full constructor or by a decode that gets past the "text" read; reading
     * value or storedValue before that throws UninitializedPropertyAccessException.
     */
    private lateinit var text: String

    override var linkUrl: String? = null
    override var embeddedUrl: String? = null
        private set
    override val value: String get() = text
    override var isLoaded: Boolean = false
    override var metadataTitle: String? = null
    override var metadataImageUrl: String? = null
    override var id: Long
        get() = seq
        set(value) {
            seq = value
        }
    override val storedValue: String
        get() = text
    override val typeValue: String
        get() = type.value
    override var sender: MessageSender? = null
    override val isBigImage: Boolean = false
    override val looping: Boolean = false
    override val referenceMessageId: Long = 0L
    override val duration: Int = 0
    override val expires: Long = 0
    override val width: Int =1
    override val height: Int =1

    constructor() : super("Text - Direction User Message")

    /**
     * Runs the no-argument constructor first, then overwrites the inherited fields with the given
     * values.
     */
    constructor(seq: Long, senderType: SenderType, type: MessageType, createdAt: Date, sender: MessageSender?, typingSpeed: Int, isEvaluable: Boolean, clusterKey: String?, text: String, linkUrl: String?) : this() {
        this.seq = seq
        this.createdAt = createdAt
        this.sender = sender
        this.senderType = senderType
        this.type = type
        this.typingSpeed = typingSpeed
        this.isEvaluable = isEvaluable
        this.clusterKey = clusterKey
        this.text = text
        this.linkUrl = linkUrl
        this.embeddedUrl = LinkExtractor.extract(text)
    }

    override fun decode(obj: JSONObject): JsonModel? {
        // A null from the base decode stops here, before any field of this class is read.
        if (super.decode(obj) == null) return null

        return try {
            text = obj.getString("text")
            linkUrl = JsonParser.getValue(String::class.java, obj, "linkUrl")
            embeddedUrl = LinkExtractor.extract(text)

            end()
            this
        } catch (e: JSONException) {
            // A missing or non-string "text" throws into this branch, which calls error() instead
            // of end() and returns null.
            error()
            e.printStackTrace()
            null
        }
    }
}
