/*
 * A text input message whose value is the type's value; remainingFreeCount and withAiChatbot are
 * plain mutable fields with no JSON handling here.
 */
package com.evnetra.hellobot.chatroom.model.message

/**
 * 텍스트 입력 메시지
 */
class InputTextMessage: InputMessageData("Input Message Data") {
    override val value: String
        get() = type.value

    var remainingFreeCount: Int? = null
    var withAiChatbot: Boolean = false
}
