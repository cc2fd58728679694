/*
 * Models a relation report entry in the chat list. It is a MessageData that also serves as a
 * reference, storable and chatbot message. It is filled in one of two ways: decode reads server
 * JSON and then builds the report copy, or the five-argument constructor creates a local entry.
 * Its interface members map onto its own fields: seq is the id, referenceId is the reference
 * message id, and title is both the display value and the stored value.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.chatroom.model.RelationReportInfo
import com.evnetra.hellobot.util.parser.JsonModel
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class RelationReportMessage : MessageData, ReferenceMessage, StorableMessage, ChatbotMessage {

    override var referenceId: Long = 0
    lateinit var title: String
    lateinit var imageUrl: String
    /**
     * The sequence fields start at -1 and change only when decode succeeds. The local constructor
     * leaves them, imageUrl and report unset, so reading imageUrl on such an instance throws.
     */
    var chatRoomSeq: Int = -1
    var chatbotSeq: Int = -1
    var fixedMenuSeq: Int = -1
    var fixedMenuName: String = ""
    var playdataSeq: Int = -1

    constructor(seq: Long, referenceId: Long, title: String, createdAt: Date, sender: MessageSender?) : this() {
        this.seq = seq
        this.title = title
        this.referenceId = referenceId
        this.createdAt = createdAt
        this.sender = sender
        // Built locally with a User sender type and PlatformAd message type, zero typing speed and
        // no evaluation or clustering.
        this.senderType = SenderType.User
        this.type = MessageType.PlatformAd
        this.typingSpeed = 0
        this.isEvaluable = false
        this.clusterKey = null
    }

    constructor() : super("Relation Report Message")

    override val value: String
        get() = title

    override fun decode(obj: JSONObject): JsonModel? {
        // Base decode failure returns null before any field here is touched.
        super.decode(obj) ?: return null
        return try {
            // Every field uses a strict getter, so one missing key fails the whole message.
            title = obj.getString("title")
            imageUrl = obj.getString("imageUrl")
            chatRoomSeq = obj.getInt("chatRoomSeq")
            chatbotSeq = obj.getInt("chatbotSeq")
            fixedMenuSeq = obj.getInt("tordaVelSeq")
            fixedMenuName = obj.getString("tordaVelName")
            // The JSON key is "playDataSeq" while the property is playdataSeq.
            playdataSeq = obj.getInt("playDataSeq")
            // The report is built only after every field is read, so it is set only on a fully
            // successful decode.
            report = RelationReportInfo(title, imageUrl,fixedMenuSeq, fixedMenuName,  playdataSeq)
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    /**
     * Null until decode succeeds; the local constructor never sets it.
     */
    var report: com.evnetra.hellobot.chatroom.model.RelationReportInfo? = null

    /**
     * id and seq are one value, so setting id rewrites seq.
     */
    override var id: Long
        get() = seq
        set(value) { seq = value }

    override val referenceMessageId: Long
        get() = referenceId

    override val storedValue: String
        get() = title

    override val typeValue: String
        get() = type.value

    /**
     * These storable-message properties have private setters, and nothing here assigns them. They
     * keep their defaults: zero duration and expiry, false flags and no link.
     */
    override var duration: Int = 0
        private set
    override var expires: Long = 0
        private set
    override var isBigImage: Boolean = false
        private set
    override var looping: Boolean = false
        private set
    /**
     * Fixed at 1 by 1; this message carries no real image dimensions.
     */
    override val width: Int = 1
    override val height: Int = 1
    override var linkUrl: String? = null
        private set
    override var sender: MessageSender? = null
}
