/*
 * Holds a content report entry whose title, image and webview link come from JSON, or whose title
 * alone comes from stored values. decode requires title, imageUrl and webviewUrl and bundles them
 * into a ContentReportInfo, and linkUrl reads webviewUrl from it. The stored-values constructor
 * sets type PlatformAd and senderType User and leaves report null, so linkUrl is null for such
 * messages.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.ContentReportInfo
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonModel
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class ContentReportMessage() : MessageData("Content Report Message"), ReferenceMessage, StorableMessage, ChatbotMessage {
    override var sender: MessageSender? = null

    override val width: Int = 1

    override val height: Int = 1

    override val expires: Long = 0

    override val linkUrl: String?
        get() = report?.webviewUrl

    override var referenceId: Long = 0

    override val referenceMessageId: Long
        get() = referenceId

    override val storedValue: String?
        get() = title

    override val typeValue: String
        get() = type.value

    override val isBigImage: Boolean = false

    override val looping: Boolean = false

    lateinit var title: String

    /**
     * Only decode assigns this; it stays null until the title and both URLs parse.
     */
    var report: ContentReportInfo? = null

    override var id: Long
        get() = seq
        set(value) {
            seq = value
        }

    override val value: String?
        get() = title

    override val duration: Int = 0

    constructor(
        seq: Long,
        referenceId: Long,
        title: String,
        createdAt: Date,
        sender: MessageSender?
    ) : this() {
        this.seq = seq
        this.title = title
        this.referenceId = referenceId
        this.createdAt = createdAt
        this.sender = sender
        this.senderType = SenderType.User
        this.type = MessageType.PlatformAd
        this.typingSpeed = 0
        this.isEvaluable = false
        this.clusterKey = null
    }

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)?.let {
            try {
                title = obj.getString("title")
                val imageUrl = obj.getString("imageUrl")
                val webviewUrl = obj.getString("webviewUrl")
                // Built only after all three getString calls succeed, so a missing key leaves
                // report unchanged.
                report = ContentReportInfo(title, imageUrl, webviewUrl)
                end()
            } catch (e: JSONException) {
                // Any missing required key leads here: error() is called and null is returned.
                error()
                e.printStackTrace()
                return null
            }

            return this
        }

        return null
    }
}
