/*
 * Implemented by the chat list. Message view models query it by adapter position to choose their
 * layout, and they can turn a sequence number into a position and scroll there.
 */
package chat

import com.evnetra.hellobot.chatroom.model.MessageSender

/**
 * What a message's view model asks the chat list about its neighbours, by adapter position:
 * whether it starts a new group (divider, profile), continues one (grouped, tail), who sent it,
 * and whether a position is on screen.
 */
interface MessageChecker {
    fun shouldShowDivider(position: Int): Boolean

    fun isGrouped(position: Int): Boolean

    fun shouldShowTail(position: Int): Boolean

    fun shouldShowProfile(position: Int): Boolean

    /**
     * Returns null when no sender is known for that position.
     */
    fun getSender(position: Int): MessageSender?

    /** The list position of the message with this sequence number. */
    fun resolveState(seqId: Int): Int

    fun scrollToPosition(position: Int)

    fun isVisibleAt(position: Int): Boolean
}
