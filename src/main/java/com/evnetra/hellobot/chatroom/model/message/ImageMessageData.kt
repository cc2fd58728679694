/*
 * Represents an image message with an image URL, pixel size, an optional link and a big-image
 * flag. It is built either empty and then filled by decode, or all at once by the full
 * constructor. decode first lets the parent read the common fields, then fails with null when a
 * required image field is missing. id is an alias for seq, and the image URL is the value it
 * stores.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * 이미지 메시지
 */
class ImageMessageData: MessageData, StorableMessage, ChatbotMessage {
    /**
     * Both dimensions stay 0 until decode or the full constructor sets them.
     */
    override var width: Int = 0
    override var height: Int = 0
    override val valueResId: Int
    override val duration: Int = 0
    /**
     * Mirrors isBig, which only decode or the full constructor can change.
     */
    override val isBigImage: Boolean
        get() = this.isBig
    override val looping: Boolean = false
    override var linkUrl: String? = null
    override val referenceMessageId: Long = 0L
    override val expires: Long = 0L
    override var sender: MessageSender? = null

    /**
     * Reading it before decode or the full constructor sets it throws, and storedValue reads it.
     */
    lateinit var imageUrl: String
    private var isBig: Boolean = false

    /**
     * The no-argument form, used before decoding, sets only the label resource.
     */
    constructor(): super("Image Message") {
        this.valueResId = R.string.chatroom_screen_label_message_image
    }

    /**
     * Delegates to this() first so that valueResId is assigned, then copies every argument into
     * its field.
     */
    constructor(
        seq: Long,
        senderType: SenderType,
        type: MessageType,
        createdAt: Date,
        sender: MessageSender?,
        typingSpeed: Int,
        isEvaluable: Boolean,
        clusterKey: String?,
        imageUrl: String,
        linkUrl: String?,
        width: Int,
        height: Int,
        isBig: Boolean
    ) : this() {
        this.seq = seq
        this.senderType = senderType
        this.type = type
        this.createdAt = createdAt
        this.sender = sender
        this.typingSpeed = typingSpeed
        this.isEvaluable = isEvaluable
        this.clusterKey = clusterKey

        this.imageUrl = imageUrl
        this.linkUrl = linkUrl
        this.width = width
        this.height = height
        this.isBig = isBig
    }

    /**
     * Reading or writing id reads or writes seq.
     */
    override var id: Long
        get() { return this.seq }
        set(id) { this.seq = id }

    override val typeValue: String
        get() { return this.type.value }

    override val storedValue: String
        get() { return this.imageUrl }

    override fun decode(obj: JSONObject): JsonModel? {
        return super.decode(obj)?.apply {
            try {
                // imageUrl, width and height are required: a missing key throws JSONException,
                // which is caught below and makes decode return null; isBig falls back to false.
                imageUrl = obj.getString("imageUrl")
                width = obj.getInt("width")
                height = obj.getInt("height")
                isBig = obj.optBoolean("isBig", false)
                // linkUrl is optional and may stay null.
                linkUrl = MessageParser.getValue(String::class.java, obj, "linkUrl") as String?

                end()
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
                return null
            }
        }
    }
}
