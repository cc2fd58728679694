package app.audio

import com.evnetra.hellobot.chatroom.model.message.MessageItem

/** Told what the chat message queue does with the messages it holds. */
interface ChatMessageListener {
    /** A message was put at the head of the queue. */
    fun onMessageAdded(message: MessageItem)

    /** The head message is to be shown. */
    fun onShowMessage(message: MessageItem)

    /** The head message is handed on to be played out. */
    fun onDispatchMessage(message: MessageItem)
}
