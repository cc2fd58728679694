/*
 * The contract through which the friends tab and profile screens read chatbots. Lookups return
 * Single results, while the category click log only signals completion, so callers get no data
 * back from it.
 */
package chatbot.friends.repository

import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageData
import com.evnetra.hellobot.friends.model.response.ChatbotCategoryResponse
import com.evnetra.hellobot.friends.model.response.ChatbotsResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The chatbots of the friends tab and a chatbot's profile: lists by category and popularity, the
 * categories, a profile (in a language or for a skill) and the languages it speaks.
 */
interface ChatbotRepository {
    fun searchChatbots(categoryString: String, query: String): Single<ChatbotsResponse>

    fun categoryClickLog(categoryString: String): Completable

    fun getChatbotCategory(): Single<ChatbotCategoryResponse>

    fun getChatbotLanguageList(chatbotId: Int): Single<List<ChatBotLanguageData>>

    fun getChatbotProfile(chatbotId: Int): Single<ChatbotProfileResponse>

    /**
     * Returns the same response type as getChatbotProfile, narrowed by language code here and by
     * skill id below.
     */
    fun getChatbotProfileByLanguage(chatbotId: Int, languageCode: String): Single<ChatbotProfileResponse>

    fun getChatbotProfileBySkill(chatbotId: Int, skillId: Int): Single<ChatbotProfileResponse>

    fun getPopularChatbots(): Single<ChatbotsResponse>

    /**
     * Takes a nextQuery string rather than a page number, so the paging state stays with the
     * caller.
     */
    fun loadMoreChatbots(nextQuery: String): Single<ChatbotsResponse>
}
