/*
 * Holds only a nested class that wraps the chat send type.
 */
package layout

import com.evnetra.hellobot.chat_input.model.ChatSendType

/**
 * The chat room's sending state.
 */
object LayoutOptions {
    class SendState(val sendType: ChatSendType)
}
