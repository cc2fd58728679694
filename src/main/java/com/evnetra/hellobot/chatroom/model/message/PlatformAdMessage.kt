/*
 * Chat entry reserving a slot for a native ad of type H, either built locally for a user-side
 * position or decoded from JSON. It adds a required detail type on top of MessageData's fields and
 * exposes it as the stored value, with seq doubling as the storage id. Its media properties are
 * fixed values, and its display text is always the ads label resource, since valueResId is
 * positive.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.google.android.gms.ads.nativead.NativeAd
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.ads.model.HellobotAd
import com.evnetra.hellobot.util.ads.model.HellobotAdItem
import com.evnetra.hellobot.util.parser.JsonModel
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

public class PlatformAdMessage<H: HellobotAd<out NativeAd>>: MessageData, StorableMessage, HellobotAdItem<H>, ChatbotMessage {
    enum class DetailType(val value: String) {
        NativeChatbot("nativeChatbot"),
        NativeExternal("nativeExternal"),
        ;

        companion object {
            fun getValue(value: String?): DetailType? {
                return values().find { it.value == value }
            }
        }
    }

    lateinit var detailType: DetailType
    override var hellobotAd: H? = null
    override var sender: MessageSender? = null
    override val referenceMessageId: Long = 0L
    override val linkUrl: String? = null
    override val duration: Int = 0
    override val looping: Boolean = false
    override val expires: Long = 0L
    override val width: Int = 1
    override val height: Int = 1
    override val isBigImage: Boolean = false
    override val valueResId: Int
        get() = R.string.chatroom_screen_label_message_ads

    constructor(): super("Platform Ad Message")

    /**
     * Marks the slot as a user-sent PlatformAd with no typing delay; isShowMessage and isSkippable
     * keep their default true.
     */
    constructor(seq: Long, detailType: DetailType, createdAt: Date, sender: MessageSender?): this() {
        super.seq = seq
        this.detailType = detailType
        super.createdAt = createdAt
        this.sender = sender
        super.senderType = MessageData.SenderType.User
        super.type = MessageType.PlatformAd
        super.typingSpeed = 0
        super.isEvaluable = false
        super.clusterKey = null
    }

    /**
     * Base fields are decoded first. A missing detailType key is caught as an error, an unknown
     * one returns null without error(), and end() runs only once both parts succeed.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        val decodedObj: JsonModel? = super.decode(obj)
        if (decodedObj == null) return null
        try {
            val type: DetailType? = DetailType.getValue(obj.getString("detailType"))
            if (type == null) return null
            this.detailType = type
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
    }

    override val typeValue: String
        get() = super.type.value

    /**
     * Alias of seq, so setting id changes the message sequence too.
     */
    override var id: Long
        get() { return seq }
        set(id) { seq = id }

    /**
     * For example NativeChatbot stores "nativeChatbot"; reading this before detailType is set
     * throws, as the property is lateinit.
     */
    override val storedValue: String
        get() { return detailType.value }
}
