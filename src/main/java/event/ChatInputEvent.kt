/*
 * Two events the chat input raises: one carries how a gift is sent, the other which input to show
 * next.
 */
package event

import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.model.ChatSendType

/**
 * What the chat input asks its chat room to do.
 */
sealed class ChatInputEvent {
    class SendGift(val sendType: ChatSendType) : ChatInputEvent()

    class SwitchInput(val inputType: ChatInputType) : ChatInputEvent()
}
