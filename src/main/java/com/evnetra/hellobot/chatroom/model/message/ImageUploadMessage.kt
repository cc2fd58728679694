/*
 * Represents an image that the user uploads, identified by a local path and a seq. It has a fixed
 * 1x1 size and fixed label text. Its display text is always the label string, while storedValue
 * gives the path, or an empty string when there is none.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.content.Context
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.MessageSender
import java.util.Date

/**
 * 이미지 업로드 메시지
 */
class ImageUploadMessage: InputMessageData, StorableMessage {
    /**
     * These values are constant and are never read from data.
     */
    override val width: Int = 1
    override val height: Int = 1
    override val valueResId: Int
    override val duration: Int = 0
    override val isBigImage: Boolean = false
    override val looping: Boolean = false
    override val linkUrl: String? = null
    override val referenceMessageId: Long = 0L
    override val expires: Long = 0L
    override var sender: MessageSender? = null

    /**
     * Stays -1 until the full constructor or the id setter changes it.
     */
    var seq: Long = -1
    var imagePath: String? = null

    constructor(): super("Image Upload Message") {
        this.valueResId = R.string.chatroom_screen_label_message_image_upload
    }

    constructor(seq: Long, createdAt: Date, value: String?, sender: MessageSender?) : this() {
        this.seq = seq
        this.createdAt = createdAt
        this.sender = sender
        this.imagePath = value
        // Set here because the no-argument constructor leaves the lateinit type unassigned.
        type = MessageType.ImageUpload
    }

    override val value: String
        get() = imagePath.toString()

    override var id: Long
        get() { return this.seq }
        set(id) { this.seq = id }

    override val typeValue: String
        get() { return this.type.value }

    override val storedValue: String
        get() { return this.imagePath ?: "" }

    /**
     * Unlike the parent, this never falls back to value; it returns the label resource directly.
     */
    override fun getMessageValue(context: Context): String {
        return context.getString(valueResId)
    }
}
