/*
 * A message that shows a result image, with a description and a pixel size. It decodes from JSON
 * together with a nested ResultImage read from the same object. It fills StorableMessage by
 * mapping storage fields onto its own: id to seq, referenceMessageId to referenceId, and
 * storedValue to description. duration, expires, isBigImage and looping keep their defaults
 * because nothing here writes them.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.result_image.model.ResultImage
import com.evnetra.hellobot.util.parser.JsonModel
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class ResultImageMessage : MessageData, ReferenceMessage, StorableMessage, ChatbotMessage {

    override var referenceId: Long = 0
    lateinit var description: String
    var resultImageWidth: Int = 0
    var resultImageHeight: Int = 0
    var isPopupOnly: Boolean = false

    /**
     * The constructor sets a fixed profile: sender type User, type ResultImage, typing speed 0,
     * not evaluable, and no cluster key.
     */
    constructor(seq: Long, referenceId: Long, description: String, createdAt: Date, width: Int, height: Int, sender: MessageSender?) : this() {
        this.seq = seq
        this.description = description
        this.referenceId = referenceId
        this.createdAt = createdAt
        this.sender = sender
        this.resultImageWidth = width
        this.resultImageHeight = height
        this.senderType = SenderType.User
        this.type = MessageType.ResultImage
        this.typingSpeed = 0
        this.isEvaluable = false
        this.clusterKey = null
    }

    constructor() : super("Result Image Message")

    override val value: String
        get() = description

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        return try {
            description = obj.getString("description")
            // isPopupOnly is optional and defaults to false. When it is true, typingSpeed is
            // forced to 0 below.
            isPopupOnly = obj.optBoolean("isPopupOnly", false)
            // getInt throws when "width" or "height" is missing, so the whole decode fails and
            // returns null.
            resultImageWidth = obj.getInt("width")
            resultImageHeight = obj.getInt("height")
            if (isPopupOnly) {
                typingSpeed = 0
            }
            // The ResultImage is created by reflection and decoded from the same JSON object. If
            // creation or the cast fails, resultImage is null and the message still decodes.
            resultImage = try {
                (ResultImage::class.java.newInstance() as JsonModel).decode(obj) as? ResultImage
            } catch (e: ClassCastException) {
                e.printStackTrace()
                null
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            } catch (e: InstantiationException) {
                e.printStackTrace()
                null
            }
            // A missing "storageSeq" gives 0. The safe call skips this step when resultImage is
            // null.
            resultImage?.seq = obj.optInt("storageSeq")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    override val width: Int
        get() = resultImageWidth

    override val height: Int
        get() = resultImageHeight

    /**
     * The link is null whenever there is no decoded ResultImage.
     */
    override val linkUrl: String?
        get() = resultImage?.webviewUrl

    var resultImage: ResultImage? = null

    /**
     * id is a second name for seq, so setting id writes seq.
     */
    override var id: Long
        get() = seq
        set(value) { seq = value }

    override val referenceMessageId: Long
        get() = referenceId

    override val storedValue: String
        get() = description

    override val typeValue: String
        get() = type.value

    override var duration: Int = 0
        private set
    override var expires: Long = 0
        private set
    override var isBigImage: Boolean = false
        private set
    override var looping: Boolean = false
        private set
    override var sender: MessageSender? = null

}
