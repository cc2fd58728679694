/*
 * A single lookup; the item passed in may be null, and so may the result.
 */
package app.audio

import com.evnetra.hellobot.chatroom.model.message.MessageItem

/**
 * Gives the text a message shows (a stored value, or the text resolved for the message's type).
 */
interface MessageValueLoader {
    fun loadValueText(item: MessageItem?): String?
}
