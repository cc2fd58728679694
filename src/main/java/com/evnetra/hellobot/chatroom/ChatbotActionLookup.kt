/*
 * Turns a user sequence number into a Single that syncs the chatbot named by the wrapped message,
 * in the app's current language.
 */
package com.evnetra.hellobot.chatroom

import app.chatlog.AppPreferences
import data.ChatbotRepository
import com.evnetra.hellobot.chatroom.model.message.ChatbotActionMessage
import com.evnetra.hellobot.chatroom.model.message.MessageData
import io.reactivex.Single

internal class ChatbotActionLookup(private val messageData: MessageData) : (Int) -> Single<*> {

    fun buildChatbotAction(userSeq: Int): Single<*> {
        // The cast throws if the message is not a ChatbotActionMessage; toSingleDefault emits Unit
        // once the sync completes.
        return ChatbotRepository.syncChatbot(userSeq, (messageData as ChatbotActionMessage).chatbotSeq, AppPreferences.instance.getLanguage())
            .toSingleDefault(Unit)
    }

    override fun invoke(userSeq: Int): Single<*> = buildChatbotAction(userSeq)
}
