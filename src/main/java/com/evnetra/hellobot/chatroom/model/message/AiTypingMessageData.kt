/*
 * Message preset to type AiTyping, Hellobot chatbot sender, and isShowMessage false.
 */
package com.evnetra.hellobot.chatroom.model.message

class AiTypingMessageData : MessageData("Ai - Typing") {
    init {
        type = MessageType.AiTyping
        senderType = SenderType.Chatbot.Hellobot
        isShowMessage = false
    }
}
