/*
 * Keeps the chat's pending messages newest-first. Each addition goes to index 0 and is reported to
 * the listener, and the head element is what gets shown, dispatched, checked for skipping or
 * removed. advanceToNextMessage removes the head and then dispatches the new one, while
 * setMessages replaces the whole backing list.
 */
package app.audio

import com.evnetra.hellobot.chatroom.model.MessagesAiChat
import com.evnetra.hellobot.chatroom.model.message.AiTypingMessageData
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.MessageType
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import java.util.Date

class ChatMessageQueue(private val listener: ChatMessageListener?) {
    /**
     * Typed as Any, but showFirstMessage and dispatchFirstMessage cast the head to MessageItem, so
     * items placed here need to be MessageItem instances.
     */
    private var messages: ArrayList<Any> = ArrayList()
    var chat: MessagesAiChat? = null

    fun addTypingIndicator() {
        AiTypingMessageData().let {
            messages.add(0, it)
            listener?.onMessageAdded(it)
        }
    }

    fun addUserMessage(message: String) {
        UserMessageData(-1L, MessageType.AiDummy, Date(), message, 0).let {
            messages.add(0, it)
            listener?.onMessageAdded(it)
        }
    }

    fun showFirstMessage() {
        (messages.firstOrNull() as MessageItem?)?.let { listener?.onShowMessage(it) }
    }

    fun dispatchFirstMessage() {
        (messages.firstOrNull() as MessageItem?)?.let { listener?.onDispatchMessage(it) }
    }

    fun advanceToNextMessage(): Boolean {
        if (messages.isEmpty()) return false
        // Dispatch happens only when something remains after the removal, so a queue holding one
        // message returns false and fires no callback.
        return if (removeFirstMessage()) {
            dispatchFirstMessage()
            true
        } else {
            false
        }
    }

    fun canSkipCurrent(): Boolean {
        return (messages.firstOrNull())?.let { it is MessageData && it.isSkippable && it.isTyping && it.skipCount <= 0 } ?: false
    }

    // Drops the current message and reports whether another one is left
    fun removeFirstMessage(): Boolean {
        messages.removeFirstOrNull()
        return messages.isNotEmpty()
    }

    fun setMessages(messages: ArrayList<Any>?) {
        this.messages = messages ?: ArrayList()
    }
}
