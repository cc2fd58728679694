/*
 * Describes a message sent by the user, always created with sender type User and no sender object;
 * id aliases the inherited seq.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.MessageSender
import java.util.Date

class UserMessageData(seq: Long, type: MessageType, createdAt: Date, val text: String, val pickedTarotCount: Int) : MessageData(seq, MessageData.SenderType.User, type, createdAt, 0, true, false, null), StorableMessage {
    override val value: String get() = text
    override val linkUrl: String? = null
    override val isBigImage: Boolean = false
    override val referenceMessageId: Long = 0L
    override val duration: Int = 0
    override val expires: Long = 0
    override val looping: Boolean = false
    override var id: Long
        get() = seq
        set(value) {
            seq = value
        }
    /**
     * Captured once at construction; since text is a val, the two cannot drift apart.
     */
    override val storedValue: String = text
    override val typeValue: String
        get() = type.value
    override val sender: MessageSender? = null
    override val width: Int =1
    override val height: Int =1



    /**
     * Creates an unsaved message with seq -1, the current time, and pickedTarotCount 1 unless
     * given.
     */
    constructor(type: MessageType, text: String, pickedTarotCount: Int = 1) : this(-1, type, Date(), text, pickedTarotCount)
}
