/*
 * Simple holders of one value each, posted on the app-wide bus. The matching room subscribes to
 * the input, send-text and toast kinds.
 */
package com.evnetra.hellobot.matching

import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.model.ChatSendType

/**
 * Events of the matching chat room over AppEventBus.
 */
object AppEvent {
    class ChannelEvent(val channelId: String)

    class ChatInputEvent(val inputType: ChatInputType)

    class SendTextEvent(val sendType: ChatSendType)

    class ToastEvent(val message: String)
}
