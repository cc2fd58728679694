package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.chatroom.model.message.MessageData

data class MessageSender(
    val type: MessageData.SenderType,
    val chatbotSeq: Int,
    val name: String,
    val profileUrl: String
) {
    // Two Hellobot senders with the same chatbot seq are equal; otherwise name and profile URL decide.
    override fun equals(other: Any?): Boolean =
        other is MessageSender && ((type == MessageData.SenderType.Chatbot.Hellobot && other.type == MessageData.SenderType.Chatbot.Hellobot && chatbotSeq == other.chatbotSeq) || (name == other.name && profileUrl == other.profileUrl))

    override fun hashCode(): Int {
        // Equality can link senders through either the chatbot seq or the name and profile URL,
        // so no field can be hashed without breaking consistency; all senders share one hash.
        return 0
    }
}
