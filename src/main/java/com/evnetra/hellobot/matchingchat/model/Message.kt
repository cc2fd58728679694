/*
 * Common message shape; referenceId and isRead are mutable, while the other fields are fixed.
 */
package com.evnetra.hellobot.matchingchat.model

interface Message {
    val id: String
    val userId: String?
    val channelId: String?
    val type: MessageType
    val text: String
    val created: Long
    var referenceId: Long
    var isRead: Boolean
}
