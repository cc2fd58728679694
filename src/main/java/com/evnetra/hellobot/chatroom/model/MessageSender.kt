package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.chatroom.model.message.MessageData

data class MessageSender(
    val type: MessageData.SenderType,
    val chatbotSeq: Int,
    val name: String,
    val profileUrl: String
) {
    // A Hellobot sender with the same chatbot seq is equal; otherwise name and profile URL decide.
    override fun equals(other: Any?): Boolean =
        other is MessageSender && ((type == MessageData.SenderType.Chatbot.Hellobot && chatbotSeq == other.chatbotSeq) || (name == other.name && profileUrl == other.profileUrl))

    override fun hashCode(): Int {
        var result = chatbotSeq.hashCode()
        result = 31 * result + type.hashCode()
        // Name and profile URL count only when chatbotSeq is 0 or negative.
        if (chatbotSeq <= 0) {
            result = 31 * result + name.hashCode()
            result = 31 * result + profileUrl.hashCode()
        }
        return result
    }
}
