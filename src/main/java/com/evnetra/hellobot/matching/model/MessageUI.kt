/*
 * Wraps a Message for display, exposing its fields through getters that read the message on each
 * call, plus two mutable display flags.
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.matchingchat.model.Message
import com.evnetra.hellobot.matchingchat.model.MessageType

open class MessageUI(val message: Message) : MessageWithInfo {
    override var isShowProfile: Boolean = false
    override var isShowTime: Boolean = true

    val id: String get() = message.id
    /**
     * A null channelId or userId reads as an empty string.
     */
    val channelId: String get() = message.channelId ?: ""
    val userId: String get() = message.userId ?: ""
    val text: String get() = message.text
    val type: MessageType get() = message.type
    val created: Long get() = message.created

}
