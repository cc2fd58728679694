/*
 * Opens a chatbot's friend profile from the chatroom after logging a profile-open event under the
 * chatroom event name.
 */
package com.evnetra.hellobot.chatroom

import analytics.Analytics
import analytics.PurchaseEvent
import com.evnetra.hellobot.friend_profile.FriendProfileLauncher
import com.evnetra.hellobot.friends.model.ChatbotData
import session.AppSession

private class ChatbotProfileOpener(private val chatbotSeq: Int, private val activity: ChatroomActivity) : (ChatbotData?) -> Unit {

    /**
     * The passed chatbot is not used; logging takes the cached chatbot looked up by the stored
     * sequence number.
     */
    fun openProfile(chatbot: ChatbotData?) {
        val chatbotFromCache = AppSession.cacheStore.getChatbot(chatbotSeq)
        Analytics.RelationAnalytics.logProfileOpen(chatbotFromCache, PurchaseEvent.Chatroom.eventName)
        FriendProfileLauncher.open(activity, chatbotSeq)
    }

    override fun invoke(chatbot: ChatbotData?) {
        openProfile(chatbot)
    }
}
