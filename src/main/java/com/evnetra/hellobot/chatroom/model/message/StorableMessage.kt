/*
 * A storage view of a message. Only id can be written; the rest expose its reference, value,
 * sender, type, media size, timing and link for saving.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.MessageSender

interface StorableMessage {
    var id: Long
    val referenceMessageId: Long
    val storedValue: String?
    val sender: MessageSender?
    val typeValue: String
    val width: Int
    val height: Int
    val duration: Int
    val expires: Long
    val linkUrl: String?
    val isBigImage: Boolean
    val looping: Boolean
}
