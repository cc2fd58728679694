/*
 * Reloads a chatbot's profile in a chosen language and saves it into the session. The returned
 * Completable does nothing until it is subscribed. The request then runs on the io scheduler, and
 * doOnSuccess saves the chatbot before completion is signalled. A failed request reaches the
 * subscriber as an error, and nothing is saved.
 */
package data

import app.chatlog.AppPreferences
import app.locale.Language
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository
import session.AppSession

/** Chatbot calls made outside any screen: bringing the session's copy of a chatbot up to date. */
object ChatbotRepository {

    /**
     * Built on first use, so the session and preferences are read at that point, not when the
     * object loads.
     */
    private val service by lazy { ServiceRepository(AppSession.instance, AppPreferences).service }

    /**
     * Loads chatbot [chatbotSeq] again in [language] for the signed-in user [userSeq] (the
     * session's token names the user to the server) and keeps it in the session cache.
     */
    fun syncChatbot(userSeq: Int, chatbotSeq: Int, language: Language): Completable =
        service.getChatbotProfileByLanguage(chatbotSeq, language.getCode())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { AppSession.saveChatbot(it.data.chatbot) }
            .ignoreElement()
}
