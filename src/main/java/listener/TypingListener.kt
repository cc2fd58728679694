/*
 * The typing flag tells which case: true when the indicator starts, false when it stops.
 */
package listener

import com.evnetra.hellobot.chatroom.model.message.MessageData

/**
 * Told when a chat message starts or stops its typing indicator.
 */
interface TypingListener {
    fun onTypingChanged(message: MessageData, typing: Boolean)
}
