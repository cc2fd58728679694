/*
 * Open Message implementation, so ParseableGiftMessage can extend it; referenceId and isRead stay
 * mutable and default to 0 and false.
 */
package com.evnetra.hellobot.matchingchat.model

open class ParseableMessage(
    override val id: String,
    override val userId: String?,
    override val channelId: String?,
    override val type: MessageType,
    override val text: String,
    override val created: Long,
    override var referenceId: Long = 0,
    override var isRead: Boolean = false
) : Message
