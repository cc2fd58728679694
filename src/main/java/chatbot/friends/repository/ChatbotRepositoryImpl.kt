package chatbot.friends.repository

import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageResponse
import com.evnetra.hellobot.friends.model.response.ChatbotCategoryResponse
import com.evnetra.hellobot.friends.model.response.ChatbotsResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import gr.b_2
import gr.t_2
import hs.a_2
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

class ChatbotRepositoryImpl(private val networkManager: ServiceRepository) : ChatbotRepository {

    /**
     * Search chatbots
     */
    override fun searchChatbots(categoryString: String, query: String?): t_2<ChatbotsResponse> {
        // Search always asks for the first page, at offset 0 and at most 20 items. Later pages
        // come through loadMoreChatbots using the server's nextQuery.
        return networkManager.service.getChatbotList(
            categoryString, query, offset = 0,
            limit = 20
        )
            .C(a_2.c())
            .k {
                // The chatbots are copied into a new ArrayList, so the cache holds its own list
                // rather than the response's. The copy is taken from the raw response, before
                // ChatbotsExtractor runs.
                networkManager.cacheFriends(ArrayList(it.data.chatbots))
            }
            .u(ChatbotsExtractor::extract)
    }


    /**
     * Send category click log
     */
    override fun categoryClickLog(categoryString: String): b_2 {
        // The click log has no payload to extract, so the b_2 is returned with no caching.
        return networkManager.service.categoryClickLog(categoryString)
            .u(a_2.c())
    }


    /**
     * Get chatbot categories
     */
    override fun getChatbotCategory(): t_2<ChatbotCategoryResponse> =
        networkManager.service.getChatbotCategory()
            .C(a_2.c())
            .u(ChatbotCategoryExtractor::extract)


    /**
     * Get chatbot language list
     */
    override fun getChatbotLanguageList(chatbotId: Int) =
        networkManager.service.getChatbotLanguageList(chatbotId)
            .C(a_2.c())
            .u(LanguageListExtractor::extract)


    /**
     * Get chatbot profile
     */
    override fun getChatbotProfile(chatbotId: Int): t_2<ChatbotProfileResponse> =
        networkManager.service.getChatbotProfile(chatbotId)
            .C(a_2.c())
            .u(ChatbotProfileExtractor::extract)


    /**
     * Get chatbot profile by language
     */
    override fun getChatbotProfileByLanguage(
        chatbotId: Int,
        languageCode: String
    ) = networkManager.service.getChatbotProfileByLanguage(chatbotId, languageCode)
        .C(a_2.c())
        .u(ChatbotProfileByLanguageExtractor::extract)


    /**
     * Get chatbot profile for a specific skill
     */
    override fun getChatbotProfileBySkill(chatbotId: Int, skillId: Int) =
        networkManager.service.getChatbotProfileBySkill(chatbotId, skillId)
            .C(a_2.c())
            .u(ChatbotProfileBySkillExtractor::extract)


    /**
     * Get popular chatbots
     */
    override fun getPopularChatbots(): t_2<ChatbotsResponse> =
        networkManager.service.getPopularChatbots()
            .C(a_2.c())
            .u(PopularChatbotsExtractor::extract)


    /**
     * Load more chatbots
     */
    override fun loadMoreChatbots(nextQuery: String): t_2<ChatbotsResponse> {
        return networkManager.service.loadMoreChatbots(nextQuery)
            .C(a_2.c())
            .k {
                // This is the same copy-then-cache step as in search, so paged results reach the
                // friends cache too.
                networkManager.cacheFriends(ArrayList(it.data.chatbots))
            }
            .u(MoreChatbotsExtractor::extract)
    }


    /**
     * Get chatbot info and cache it
     */
    fun getChatbot(chatbotId: Int): t_2<ChatbotData> {
        // Without an access token, no request is sent. The caller gets t_2.l holding a
        // MissingSessionException instead.
        val accessToken = AppSession.current.accessToken()
            ?: return t_2.l(MissingSessionException())

        // This method is not part of ChatbotRepository, so it is only reachable through this
        // concrete class. Unlike the other calls, it passes the token explicitly.
        return networkManager.service.getChatbot(accessToken, chatbotId)
            .C(a_2.c())
            .k {
                // The ChatbotData itself is passed to cacheChatbot, with no extraction step.
                networkManager.cacheChatbot(it)
            }
    }
}


// Extractors
private object ChatbotCategoryExtractor {
    /**
     * Each extractor casts response.data directly. If the endpoint returns a different model type,
     * the cast throws ClassCastException.
     */
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotCategoryResponse
}

private object LanguageListExtractor {
    /**
     * Only the languages list is returned, not the wrapping response.
     */
    fun extract(response: MoshiBaseResponse) =
        (response.data as ChatBotLanguageResponse).languages
}

private object ChatbotProfileExtractor {
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotProfileResponse
}

/**
 * This casts to the same type as ChatbotProfileExtractor, but each endpoint keeps its own
 * extractor.
 */
private object ChatbotProfileByLanguageExtractor {
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotProfileResponse
}

private object ChatbotProfileBySkillExtractor {
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotProfileResponse
}

private object ChatbotsExtractor {
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotsResponse
}

private object PopularChatbotsExtractor {
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotsResponse
}

private object MoreChatbotsExtractor {
    fun extract(response: MoshiBaseResponse) =
        response.data as ChatbotsResponse
}
