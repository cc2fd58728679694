/*
 * Predicate that is true only for send states whose send type is ChatSendType.Gift.
 */
package com.evnetra.hellobot.chatroom

import com.evnetra.hellobot.chat_input.model.ChatSendType
import layout.LayoutOptions

private object GiftSendPredicate : (LayoutOptions.SendState) -> Boolean {

    fun isGiftSend(it: LayoutOptions.SendState): Boolean {
        return it.sendType is ChatSendType.Gift
    }

    override fun invoke(it: LayoutOptions.SendState): Boolean = isGiftSend(it)
}
