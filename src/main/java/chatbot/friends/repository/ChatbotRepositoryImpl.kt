/*
 * Wraps the remote chatbot service in RxJava: each method builds a request, moves subscription
 * onto the IO scheduler and, in eight of ten methods, maps the generic MoshiBaseResponse to a
 * typed payload with one of the private extractor objects below. Search, load-more and
 * single-chatbot fetches also hand their results to the ServiceRepository cache in doOnSuccess,
 * which runs before any map and sees the raw response. Nothing is sent until a caller subscribes,
 * except that getChatbot reads the session token when it is called.
 */
package chatbot.friends.repository

import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageResponse
import com.evnetra.hellobot.friends.model.response.ChatbotCategoryResponse
import com.evnetra.hellobot.friends.model.response.ChatbotsResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

/**
 * Holds no state beyond networkManager, which serves both as the source of service endpoints and
 * as the cache.
 */
class ChatbotRepositoryImpl(private val networkManager: ServiceRepository) : ChatbotRepository {

    /**
     * Search chatbots
     */
    override fun searchChatbots(categoryString: String, query: String): Single<ChatbotsResponse> {
        // Always asks for the first page, offset 0 with at most 20 results, whatever was loaded
        // before.
        return networkManager.service.getChatbotList(
            categoryString, query, offset = 0,
            limit = 20
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Caching happens only on success, and gets a shallow copy in a new ArrayList
                // rather than the response's own list.
                networkManager.cacheFriends(ArrayList(it.data.chatbots))
            }
            .map(ChatbotsExtractor::extract)
    }


    /**
     * Send category click log
     */
    override fun categoryClickLog(categoryString: String): Completable {
        // The click log has no payload to extract, so the Completable is returned with no caching.
        return networkManager.service.categoryClickLog(categoryString)
            .subscribeOn(Schedulers.io())
    }


    /**
     * Get chatbot categories
     */
    override fun getChatbotCategory(): Single<ChatbotCategoryResponse> =
        networkManager.service.getChatbotCategory()
            .subscribeOn(Schedulers.io())
            .map(ChatbotCategoryExtractor::extract)


    /**
     * Get chatbot language list
     */
    override fun getChatbotLanguageList(chatbotId: Int) =
        networkManager.service.getChatbotLanguageList(chatbotId)
            .subscribeOn(Schedulers.io())
            .map(LanguageListExtractor::extract)


    /**
     * Get chatbot profile
     */
    override fun getChatbotProfile(chatbotId: Int): Single<ChatbotProfileResponse> =
        networkManager.service.getChatbotProfile(chatbotId)
            .subscribeOn(Schedulers.io())
            .map(ChatbotProfileExtractor::extract)


    /**
     * Get chatbot profile by language
     */
    override fun getChatbotProfileByLanguage(
        chatbotId: Int,
        languageCode: String
    ) = networkManager.service.getChatbotProfileByLanguage(chatbotId, languageCode)
        .subscribeOn(Schedulers.io())
        .map(ChatbotProfileByLanguageExtractor::extract)


    /**
     * Get chatbot profile for a specific skill
     */
    override fun getChatbotProfileBySkill(chatbotId: Int, skillId: Int) =
        networkManager.service.getChatbotProfileBySkill(chatbotId, skillId)
            .subscribeOn(Schedulers.io())
            .map(ChatbotProfileBySkillExtractor::extract)


    /**
     * Get popular chatbots
     */
    override fun getPopularChatbots(): Single<ChatbotsResponse> =
        networkManager.service.getPopularChatbots()
            .subscribeOn(Schedulers.io())
            .map(PopularChatbotsExtractor::extract)


    /**
     * Load more chatbots
     */
    override fun loadMoreChatbots(nextQuery: String): Single<ChatbotsResponse> {
        // Passes nextQuery as is; unlike searchChatbots, no offset or limit is set here.
        return networkManager.service.loadMoreChatbots(nextQuery)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Same copy-then-cache step as searchChatbots, so loaded pages reach the cache
                // too.
                networkManager.cacheFriends(ArrayList(it.data.chatbots))
            }
            .map(MoreChatbotsExtractor::extract)
    }


    /**
     * Get chatbot info and cache it
     */
    fun getChatbot(chatbotId: Int): Single<ChatbotData> {
        // Without an access token, no request is sent. The caller gets Single.error holding a
        // MissingSessionException instead.
        val accessToken = AppSession.accessToken
            ?: return Single.error(MissingSessionException())

        // The token was read when getChatbot was called, not at subscription, so a token changed
        // in between is not picked up.
        return networkManager.service.getChatbot(accessToken, chatbotId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // No extractor follows because the service already yields ChatbotData, which is
                // cached whole.
                networkManager.cacheChatbot(it)
            }
    }
}


// Extractors
private object ChatbotCategoryExtractor {
    /**
     * Each extractor casts the untyped data; if it is null or of another type, the cast throws
     * inside map and the Single ends in onError instead of emitting.
     */
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotCategoryResponse
}

private object LanguageListExtractor {
    /**
     * Returns only the languages field, so getChatbotLanguageList emits that field rather than the
     * whole ChatBotLanguageResponse.
     */
    fun extract(response: MoshiBaseResponse<*>) =
        (response.data as ChatBotLanguageResponse).languages
}

private object ChatbotProfileExtractor {
    /**
     * Same cast as the by-language and by-skill extractors: all three profile endpoints share one
     * payload type.
     */
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotProfileResponse
}

private object ChatbotProfileByLanguageExtractor {
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotProfileResponse
}

private object ChatbotProfileBySkillExtractor {
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotProfileResponse
}

/**
 * Search, popular and load-more all yield a ChatbotsResponse through identical casts.
 */
private object ChatbotsExtractor {
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotsResponse
}

private object PopularChatbotsExtractor {
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotsResponse
}

private object MoreChatbotsExtractor {
    /**
     * Its map runs after the caching step, so a failed cast here still leaves that page cached.
     */
    fun extract(response: MoshiBaseResponse<*>) =
        response.data as ChatbotsResponse
}
