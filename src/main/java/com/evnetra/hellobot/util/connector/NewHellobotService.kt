/*
 * Declares the Retrofit contract the app uses to reach its backend for matching, chatbot profiles
 * and follows, skills and their history, the notification center, chatbot products, gifts,
 * birthdays, relation reports, and home and search content. Retrofit turns each annotated method
 * into an HTTP call. Nothing is sent until the returned Single or Completable is subscribed, and
 * each subscription issues a fresh request. Calls with a payload decode into the MoshiBaseResponse
 * wrapper, Completable calls only report success or failure, and a few return a raw ResponseBody
 * for the caller to parse. Paged lists come in pairs: one method builds the first request from
 * path and query values, and a @Url counterpart fetches a later page from a full URL, decoding
 * into the same type.
 */
package com.evnetra.hellobot.util.connector

import com.evnetra.hellobot.aiprofile.model.response.AiProfileImageDetailResponse
import com.evnetra.hellobot.aiprofile.model.response.AiProfileListResponse
import com.evnetra.hellobot.chat.model.response.ChatroomResponse
import com.evnetra.hellobot.chat.model.response.SkillHistoryResponse
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProductHistoryResponse
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProductSubscriptionResponse
import com.evnetra.hellobot.chatbot_product.model.response.CurrentChatbotProductResponse
import com.evnetra.hellobot.chatroom.model.response.RelationNextActionResponse
import com.evnetra.hellobot.connect.model.StartMatchingResponse
import com.evnetra.hellobot.exhibition.model.response.ExhibitionResponse
import com.evnetra.hellobot.friend_profile.model.response.ChatbotProfileResponse
import com.evnetra.hellobot.friend_profile.model.response.FollowCountResponse
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageResponse
import com.evnetra.hellobot.friends.model.response.ChatbotCategoryResponse
import com.evnetra.hellobot.friends.model.response.ChatbotsResponse
import com.evnetra.hellobot.giftSkill.model.response.RecommendSkillResponse
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.response.HomeTabsResponse
import com.evnetra.hellobot.home.model.response.NewHomeSectionResponse
import com.evnetra.hellobot.home_section.model.response.RelationReportBridgesResponse
import com.evnetra.hellobot.home_section.model.response.SkillResponse
import com.evnetra.hellobot.home_section.model.response.TagSkillsResponse
import com.evnetra.hellobot.matching.model.MatchingAgree
import com.evnetra.hellobot.matching.model.response.MatchingAcceptResponse
import com.evnetra.hellobot.matching.model.response.MatchingAgainDetailResponse
import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse
import com.evnetra.hellobot.matching.model.response.MatchingInvitationResponse
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.MeetAgainChannelsResponse
import com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse
import com.evnetra.hellobot.notiCenter.model.response.NotiResponse
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.profile.model.response.BirthDayRelations
import com.evnetra.hellobot.profile.model.response.BirthDayResponse
import com.evnetra.hellobot.profile.model.response.BirthDayResponseWrap
import com.evnetra.hellobot.profile.model.response.LanguageResponse
import com.evnetra.hellobot.push.model.SettingPushResponse
import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.evnetra.hellobot.relation_reports.model.response.RelationReportsResponse
import com.evnetra.hellobot.result_image.model.response.ResultCollectionDetailResponse
import com.evnetra.hellobot.scrapSkill.model.response.ScrapSkillResponse
import com.evnetra.hellobot.search.model.SearchRecommendedTag
import com.evnetra.hellobot.search.model.response.CategoriesResponse
import com.evnetra.hellobot.search.model.response.NewSearchResultResponse
import com.evnetra.hellobot.search.model.response.SearchPopularResponse
import com.evnetra.hellobot.skill.model.response.AllReviewResponse
import com.evnetra.hellobot.skill.model.response.AllSkillReviewResponse
import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import com.evnetra.hellobot.user.model.response.SignUpOptionResponse
import com.evnetra.hellobot.user.model.response.SupportLanguages
import com.evnetra.hellobot.user.model.response.TokenResponse
import com.evnetra.hellobot.user.model.response.UserCountryResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The interface holds no state, and Retrofit supplies its implementation, so the base URL,
 * converters and interceptors all come from the Retrofit instance that creates it. Paths without a
 * leading slash resolve under the base URL's path, while paths starting with "/" resolve from the
 * host root.
 */
interface NewHellobotService {

    /**
     * Retrofit URL-encodes matchingId before putting it into the path, so a "/" inside the id is
     * escaped rather than adding a path segment.
     */
    @POST("v2/matching/accept/{matchingId}")
    fun acceptMatching(
        @Path("matchingId") matchingId: String,
    ): Single<MoshiBaseResponse<MatchingAcceptResponse>>

    /**
     * As a Completable, this call ignores the reply body and only a non-2xx status surfaces as an
     * error. By contrast, deleteAllSkillHistory below lives under api/ rather than v2/ and decodes
     * a SkillHistoryResponse.
     */
    @DELETE("v2/fixed-menus/{tordaVelSeq}/history")
    fun deleteSkillHistory(
        @Path("tordaVelSeq") seq: Int,
    ): Completable

    @DELETE("api/fixed-menus/history")
    fun deleteAllSkillHistory(): Single<MoshiBaseResponse<SkillHistoryResponse>>

    /**
     * No converter touches a raw RequestBody, so the caller must build the content and its media
     * type before calling.
     */
    @PUT("v1/chat-room/reset")
    fun resetChat(
        @Body body: RequestBody,
    ): Completable

    /**
     * chatbotSeq goes into the query string rather than the path, so seq 12 produces DELETE
     * v2/chat-rooms/messages?chatbotSeq=12.
     */
    @DELETE("v2/chat-rooms/messages")
    fun deleteChatroomMessage(
        @Query("chatbotSeq") chatbotSeq: Int,
    ): Completable

    /**
     * Follow and unfollow share one path and differ only in the HTTP verb. Both decode a
     * FollowCountResponse, so the caller can refresh its counts from either result.
     */
    @DELETE("api/chatbots/{chatbotSeq}/follow")
    fun unfollowChatbot(
        @Path("chatbotSeq") chatbotSeq: Int,
    ): Single<MoshiBaseResponse<FollowCountResponse>>

    @POST("api/chatbots/{chatbotSeq}/follow")
    fun followChatbot(
        @Path("chatbotSeq") chatbotSeq: Int,
    ): Single<MoshiBaseResponse<FollowCountResponse>>

    @PUT("api/settings/push")
    fun updatePushStatus(
        @Body body: RequestBody,
    ): Single<MoshiBaseResponse<SettingPushResponse>>

    @POST("api/users/token")
    fun updateToken(): Single<MoshiBaseResponse<TokenResponse>>

    @GET
    fun loadMoreResult(@Url resultNextUrl: String): Single<ResponseBody>

    /**
     * The enable and disable calls hit the same path with DELETE and POST. Both are Completables,
     * so the caller learns only whether the server accepted the change.
     */
    @DELETE("api/chatbots/{chatbotSeq}/noti")
    fun disabledChatbotAlarm(
        @Path("chatbotSeq") chatBotSeq: Int,
    ): Completable

    @POST("api/chatbots/{chatbotSeq}/noti")
    fun enabledChatbotAlarm(
        @Path("chatbotSeq") chatBotSeq: Int,
    ): Completable

    /**
     * The scrap toggle follows the same DELETE/POST pairing on one path, with the placeholder
     * named tordaVelSeq filled from fixedMenuSeq.
     */
    @DELETE("api/fixed-menus/{tordaVelSeq}/scrap")
    fun disabledScrapSkill(
        @Path("tordaVelSeq") fixedMenuSeq: Int,
    ): Completable

    @POST("api/fixed-menus/{tordaVelSeq}/scrap")
    fun enabledScrapSkill(
        @Path("tordaVelSeq") fixedMenuSeq: Int,
    ): Completable

    /**
     * PUT replaces the agreement settings with whatever the caller's body holds, and the stored
     * MatchingAgree comes back. getMatchingAgree reads the same resource.
     */
    @PUT("v2/matching/agree")
    fun updateMatchingAgree(
        @Body body: RequestBody,
    ): Single<MoshiBaseResponse<MatchingAgree>>

    /**
     * PATCH sends only the fields the caller puts in the body, and the reply decodes as
     * LanguageResponse.
     */
    @PATCH("api/users/language")
    fun setLanguage(
        @Body body: RequestBody,
    ): Single<MoshiBaseResponse<LanguageResponse>>

    /**
     * The Authorization value is passed on each call rather than taken from the client setup. A
     * null limit makes Retrofit leave that query parameter out, so the request carries no limit at
     * all.
     */
    @GET("api/relation-report-bridge")
    fun getRelationReportBridges(
        @Header("Authorization") accessToken: String,
        @Query("limit") limit: Int?
    ): Single<MoshiBaseResponse<RelationReportBridgesResponse>>

    /**
     * This is the later-page counterpart of getRelationReportBridges and decodes into the same
     * response type.
     */
    @GET
    fun getMoreRelationReportBridges(
        @Url reportBridgesNextUrl: String
    ): Single<MoshiBaseResponse<RelationReportBridgesResponse>>

    /**
     * Each filter is nullable, and Retrofit drops any that are null. For example, (token, null,
     * null, 7) requests api/relation-report?skillSeq=7. The playDataSeq parameter is filled from
     * the argument named chatRoomSeq.
     */
    @GET("api/relation-report")
    fun getRelationReports(
        @Header("Authorization") accessToken: String,
        @Query("limit") limit: Int?,
        @Query("playDataSeq") chatRoomSeq: Int?,
        @Query("skillSeq") skillSeq: Int?
    ): Single<MoshiBaseResponse<RelationReportsResponse>>

    /**
     * This fetches a later page of relation reports from a full URL supplied at call time.
     */
    @GET
    fun getMoreRelationReports(
        @Url relationReportsNextUrl: String
    ): Single<MoshiBaseResponse<RelationReportsResponse>>

    @GET("api/relation-report/{cyroLixSeq}")
    fun getRelationReport(
        @Header("Authorization") accessToken: String,
        @Path("cyroLixSeq") relationReportSeq: Int?
    ): Single<MoshiBaseResponse<RelationReport>>

    /**
     * It shares its path with getRelationReport but uses PATCH, sending the caller's body and
     * decoding the updated RelationReport.
     */
    @PATCH("api/relation-report/{cyroLixSeq}")
    fun addPlayDataToRelationReport(
        @Header("Authorization") accessToken: String,
        @Path("cyroLixSeq") relationReportSeq: Int,
        @Body body: RequestBody
    ): Single<MoshiBaseResponse<RelationReport>>

    /**
     * The token and body both come from the caller, and the reply decodes as
     * RelationNextActionResponse.
     */
    @POST("api/relation-report/next-action")
    fun nextActionRelationReport(
        @Header("Authorization") accessToken: String,
        @Body body: RequestBody
    ): Single<MoshiBaseResponse<RelationNextActionResponse>>

    /**
     * The leading slash makes this path resolve from the host root, so any path segments in the
     * base URL are dropped for this call only.
     */
    @POST("/vellezo/{campaign}")
    fun startCampaign(
        @Path("campaign") campaignCode: String,
        @Body body: RequestBody
    ): Completable

    /**
     * Each seq maps to v1/premium-skills/{seq}/sub-skills, and the reply decodes as
     * PremiumSkillResponse.
     */
    @GET("v1/premium-skills/{menuSeq}/sub-skills")
    fun getPremiumSkill(
        @Path("menuSeq") seq: Int
    ): Single<MoshiBaseResponse<PremiumSkillResponse>>

    /**
     * The reply decodes straight into SearchRecommendedTag with no MoshiBaseResponse wrapper, so
     * the converter reads that type at the top level of the body.
     */
    @GET("v1/search/tags/issues")
    fun getRecommendedTags(): Single<SearchRecommendedTag>

    @GET
    fun loadMoreSearchChatbot(
        @Url tagNextUrl: String
    ): Single<MoshiBaseResponse<NewSearchResultResponse>>

    /**
     * The header value and collectionSeq are both supplied per call, and the result decodes as
     * ResultCollectionDetailResponse.
     */
    @GET("v1/result-image/collections/{collectionSeq}")
    fun getResultCollectionsDetail(
        @Header("Authorization") authorization: String,
        @Path("collectionSeq") collectionSeq: Int
    ): Single<MoshiBaseResponse<ResultCollectionDetailResponse>>

    /**
     * The count and the list are separate requests, so a count shown beside a loaded list can
     * differ if items arrive between the two calls.
     */
    @GET("api/noti-center/count")
    fun getNotiCount(): Single<MoshiBaseResponse<NotiCountResponse>>

    @GET("api/noti-center")
    fun getNotiList(): Single<MoshiBaseResponse<NotiResponse>>

    @GET
    fun loadMoreNotiResult(
        @Url notiNextUrl: String
    ): Single<MoshiBaseResponse<NotiResponse>>

    /**
     * As a Completable, this call sends the click and ignores the reply body.
     */
    @POST("api/noti-center/{notiSeq}/click-log")
    fun clickNoti(
        @Path("notiSeq") notiSeq: Int
    ): Completable

    @GET("api/chatbot-product/subscription")
    fun getChatbotProductSubscription(): Single<MoshiBaseResponse<ChatbotProductSubscriptionResponse>>

    /**
     * This GET sends chatbotSeq as a required query value.
     */
    @GET("api/chatbot-product/history/current")
    fun getCurrentChatbotProduct(
        @Query("chatbotSeq") chatbotSeq: Int
    ): Single<MoshiBaseResponse<CurrentChatbotProductResponse>>

    /**
     * The caller's body is posted, and the result decodes as a single ChatbotProductHistory rather
     * than the paged ChatbotProductHistoryResponse that getChatbotProductHistory returns.
     */
    @POST("api/chatbot-product/subscription")
    fun subscribeChatbotProduct(
        @Body body: RequestBody
    ): Single<MoshiBaseResponse<ChatbotProductHistory>>

    @GET("api/chatbot-product/{productSeq}/history")
    fun getChatbotProductHistory(
        @Path("productSeq") productSeq: Int
    ): Single<MoshiBaseResponse<ChatbotProductHistoryResponse>>

    @GET
    fun getMoreChatbotProductHistory(
        @Url productNextUrl: String
    ): Single<MoshiBaseResponse<ChatbotProductHistoryResponse>>

    @GET("api/chat-rooms")
    fun getChatroomList(): Single<MoshiBaseResponse<ChatroomResponse>>

    /**
     * getChatbotProfile, getChatbotProfileByLanguage and getChatbotProfileBySkill all GET this
     * same path and decode ChatbotProfileResponse. They differ only in the extra query value:
     * none, languageCode or skillSeq.
     */
    @GET("api/chatbots/{chatbotSeq}")
    fun getChatbotProfile(
        @Path("chatbotSeq") chatbotSeq: Int
    ): Single<MoshiBaseResponse<ChatbotProfileResponse>>

    @GET("api/chatbots/{chatbotSeq}")
    fun getChatbotProfileByLanguage(
        @Path("chatbotSeq") chatbotSeq: Int,
        @Query("languageCode") languageCode: String,
    ): Single<MoshiBaseResponse<ChatbotProfileResponse>>

    @GET("api/chatbots/popular")
    fun getPopularChatbots(): Single<MoshiBaseResponse<ChatbotsResponse>>

    @GET("api/chatbots/category")
    fun getChatbotCategory(): Single<MoshiBaseResponse<ChatbotCategoryResponse>>

    /**
     * categoryKey is placed in the path and URL-encoded, so keys containing spaces or slashes are
     * escaped.
     */
    @POST("api/chatbots/categories/{categoryKey}/click-log")
    fun categoryClickLog(
        @Path("categoryKey") categoryKey: String
    ): Completable

    /**
     * categoryKey and sortKey are always sent, while a null offset or limit is left out. For
     * example, ("all", "popular", null, 20) yields
     * api/chatbots?categoryKey=all&sortKey=popular&limit=20.
     */
    @GET("api/chatbots")
    fun getChatbotList(
        @Query("categoryKey") categoryKey: String,
        @Query("sortKey") sortKey: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Single<MoshiBaseResponse<ChatbotsResponse>>

    @GET
    fun loadMoreChatbots(
        @Url postPagingNext: String
    ): Single<MoshiBaseResponse<ChatbotsResponse>>

    /**
     * The keyword query value is taken from the parameter named signupToken.
     */
    @GET("api/search")
    fun search(
        @Query("source") source: String,
        @Query("keyword") signupToken: String
    ): Single<MoshiBaseResponse<NewSearchResultResponse>>

    /**
     * This v1 call returns ChatbotData unwrapped, without MoshiBaseResponse, and takes its
     * Authorization value from the caller.
     */
    @GET("v1/chatbots/{seq}")
    fun getChatbot(
        @Header("Authorization") authorization: String,
        @Path("seq") chatBotSeq: Int
    ): Single<ChatbotData>

    @GET("api/search/popular")
    fun getSearchPopularChatbots(): Single<MoshiBaseResponse<SearchPopularResponse>>

    @GET("api/fixed-menus/category")
    fun getCategories(): Single<MoshiBaseResponse<CategoriesResponse>>

    /**
     * getSkillsInCategory and getSkillsByTag share v2/fixed-menus but send different query keys
     * and decode different types: SkillResponse versus TagSkillsResponse.
     */
    @GET("v2/fixed-menus")
    fun getSkillsInCategory(
        @Query("categorySeq") seq: Int
    ): Single<MoshiBaseResponse<SkillResponse>>

    @GET("v2/fixed-menus")
    fun getSkillsByTag(
        @Query("tabId") tabId: String,
        @Query("tagName") tag: String
    ): Single<MoshiBaseResponse<TagSkillsResponse>>

    /**
     * loadMoreSkills and loadMoreTagSkills both take a full URL, and the method chosen decides
     * which type the reply is decoded into.
     */
    @GET
    fun loadMoreSkills(
        @Url skillNextUrl: String
    ): Single<MoshiBaseResponse<SkillResponse>>

    @GET
    fun loadMoreTagSkills(
        @Url skillNextUrl: String
    ): Single<MoshiBaseResponse<TagSkillsResponse>>

    @GET("api/fixed-menus/history")
    fun getSkillHistory(): Single<MoshiBaseResponse<SkillHistoryResponse>>

    @GET
    fun loadMoreSkillHistory(
        @Url historyNextUrl: String
    ): Single<MoshiBaseResponse<SkillHistoryResponse>>

    /**
     * sortKey is always sent, and the later pages come through loadMoreScrapSkills.
     */
    @GET("api/fixed-menus/scraps")
    fun getScrapSkills(
        @Query("sortKey") sortKey: String
    ): Single<MoshiBaseResponse<ScrapSkillResponse>>

    @GET
    fun loadMoreScrapSkills(
        @Url scrapNextUrl: String
    ): Single<MoshiBaseResponse<ScrapSkillResponse>>

    /**
     * The gift endpoints here and below return a raw ResponseBody, so parsing and status fields
     * are up to the caller.
     */
    @GET("api/presents")
    fun getGiftSkillHistories(): Single<ResponseBody>

    /**
     * Later pages decode as NewHomeUIItem.ConversationMoment, the same item type the home section
     * holds.
     */
    @GET
    fun loadMoreMomentSection(
        @Url momentNextUrl: String
    ): Single<MoshiBaseResponse<NewHomeUIItem.ConversationMoment>>

    @GET
    fun loadMoreSkillReview(
        @Url skillReviewNextUrl: String
    ): Single<MoshiBaseResponse<AllSkillReviewResponse>>

    /**
     * The leading slash makes this path resolve from the host root, as do the /api/birthday paths
     * below.
     */
    @GET("/api/language")
    fun getSupportedLanguages(): Single<MoshiBaseResponse<SupportLanguages>>

    /**
     * The authorization argument is nullable, and Retrofit skips a null header, so passing null
     * sends the request with no Authorization header.
     */
    @GET("api/exhibition/{exhibitionSeq}")
    fun getExhibition(
        @Header("Authorization") authorization: String?,
        @Path("exhibitionSeq") collectionSeq: Int
    ): Single<MoshiBaseResponse<ExhibitionResponse>>

    @GET("api/login/option")
    fun getSignupOption(): Single<MoshiBaseResponse<SignUpOptionResponse>>

    @GET("/api/birthday/relation")
    fun getRelationList(): Single<MoshiBaseResponse<BirthDayRelations>>

    @GET("/api/birthday")
    fun getBirthDayList(): Single<MoshiBaseResponse<BirthDayResponseWrap>>

    @POST("/api/birthday")
    fun createBirthDay(
        @Body body: RequestBody
    ): Single<MoshiBaseResponse<BirthDayResponse>>

    /**
     * The gift code is placed in the path and URL-encoded. Checking, using and cancelling a code
     * each hit api/presents/{code} with a different suffix and verb.
     */
    @GET("api/presents/{code}")
    fun checkGiftSkillCode(
        @Path("code") code: String
    ): Single<ResponseBody>

    @PATCH("api/presents/{code}/use")
    fun useGiftSkill(
        @Path("code") code: String
    ): Single<ResponseBody>

    @GET("api/presents/recommend")
    fun getRecommendGiftSkills(): Single<MoshiBaseResponse<RecommendSkillResponse>>

    @GET
    fun loadMoreRecommendGiftSkills(@Url skillNextUrl: String): Single<MoshiBaseResponse<RecommendSkillResponse>>

    /**
     * As a Completable, the cancel succeeds or fails on status alone.
     */
    @PATCH("api/presents/{code}/cancel")
    fun cancelPayment(
        @Path("code") code: String
    ) : Completable

    @POST("api/presents")
    fun payGiftSkill(@Body body: RequestBody): Single<ResponseBody>

    /**
     * Edit and remove share api/birthday/{birthdaySeq} with PATCH and DELETE. Unlike
     * createBirthDay, these paths have no leading slash and so sit under the base URL's path.
     */
    @PATCH("api/birthday/{birthdaySeq}")
    fun editBirthDay(@Path("birthdaySeq") seq: Int, @Body body: RequestBody): Single<MoshiBaseResponse<BirthDay>>

    @DELETE("api/birthday/{birthdaySeq}")
    fun removeBirthDay(@Path("birthdaySeq") seq: Int): Single<MoshiBaseResponse<BirthDay>>

    @GET
    fun loadMoreReviews(@Url skillNextUrl: String): Single<MoshiBaseResponse<AllReviewResponse>>

    @GET("v2/fixed-menus/{menuSeq}/evaluations")
    fun getAllReviewsInSkill(@Path("menuSeq") seq: Int): Single<MoshiBaseResponse<AllReviewResponse>>

    /**
     * The menuSeq and evaluationSeq both fill path segments. isBlock goes out as the query text
     * "true" or "false".
     */
    @POST("v2/fixed-menus/{menuSeq}/evaluations/{evaluationSeq}/reports")
    fun setInvisibleReview(
        @Path("menuSeq") menuSeq: Int?,
        @Path("evaluationSeq") evaluationSeq: Int,
        @Query("isBlock") isBlock: Boolean
    ): Completable

    @GET("v1/training-projects/ai-profile/{code}")
    fun getAIProfileImages(
        @Header("Authorization") authorization: String,
        @Path("code") code: String
    ): Single<MoshiBaseResponse<AiProfileImageDetailResponse>>

    /**
     * Kotlin default arguments on an interface method are filled in before Retrofit's proxy sees
     * the call, so an omitted cursor or limit arrives as null and is dropped from the query.
     */
    @GET("api/ai-profile/self")
    fun getAIProfiles(
        @Header("Authorization") authorization: String,
        @Query("cursor") cursor: Int? = null,
        @Query("limit") limit: Int? = null
    ): Single<MoshiBaseResponse<AiProfileListResponse>>

    @GET("api/chatbots/{chatbotSeq}/language")
    fun getChatbotLanguageList(
        @Path("chatbotSeq") chatBotSeq: Int
    ): Single<MoshiBaseResponse<ChatBotLanguageResponse>>

    /**
     * The meet-again detail and start calls share one path and differ by GET and POST. The POST
     * adds the caller's body and decodes StartMatchingResponse.
     */
    @GET("v2/matching/meet-again/{channelId}")
    fun getMatchingAgainDetail(@Path("channelId") id: String): Single<MoshiBaseResponse<MatchingAgainDetailResponse>>

    @POST("v2/matching/meet-again/{channelId}")
    fun startMatchingAgain(
        @Path("channelId") id: String,
        @Body body: RequestBody
    ): Single<MoshiBaseResponse<StartMatchingResponse>>

    @GET("v2/matching/agree")
    fun getMatchingAgree(): Single<MoshiBaseResponse<MatchingAgree>>

    @GET("api/matching/evaluation-emojis")
    fun getMatchingEmojis(): Single<MoshiBaseResponse<MatchingEmojisResponse>>

    @GET("v2/matching")
    fun getMatchingStartInfo(): Single<MoshiBaseResponse<MatchingStartResponse>>

    @GET("api/matching/meet-again-channels")
    fun getMeetAgainChannels(): Single<MoshiBaseResponse<MeetAgainChannelsResponse>>

    /**
     * sections and tabId are always sent. group and limit default to null and are then omitted, so
     * getHomeSections(s, t) sends only those two parameters.
     */
    @GET("api/home")
    fun getHomeSections(
        @Query("sections") sections: String,
        @Query("tabId") tabId: String,
        @Query("group") group: String? = null,
        @Query("limit") limit: Int? = null
    ): Single<MoshiBaseResponse<NewHomeSectionResponse>>

    /**
     * Despite the method name, this reads v2/today/after-conversations and decodes
     * AllSkillReviewResponse, whose later pages come from loadMoreSkillReview.
     */
    @GET("v2/today/after-conversations")
    fun getAllSkillReviews(): Single<MoshiBaseResponse<AllSkillReviewResponse>>

    /**
     * The body goes to v1/message/send unchanged, and only success or failure is reported.
     */
    @POST("v1/message/send")
    fun sendMessageDelete(
        @Body body: RequestBody
    ): Completable

    /**
     * The evaluation body is posted as-is, and the reply body is ignored.
     */
    @POST("v2/matching/evaluations")
    fun evaluateMatching(@Body body: RequestBody): Completable

    @GET("api/home/tabs")
    fun getHomeTabs(): Single<MoshiBaseResponse<HomeTabsResponse>>

    @GET("api/matching/requests/include-accepted")
    fun getMatchingInvitations(): Single<MoshiBaseResponse<MatchingInvitationResponse>>

    @GET("api/users/country")
    fun getCountry(): Single<MoshiBaseResponse<UserCountryResponse>>

    /**
     * This uses the same path as getChatbotProfile, with skillSeq as a required extra query value.
     */
    @GET("api/chatbots/{chatbotSeq}")
    fun getChatbotProfileBySkill(
        @Path("chatbotSeq") chatbotSeq: Int,
        @Query("skillSeq") skillSeq: Int,
    ): Single<MoshiBaseResponse<ChatbotProfileResponse>>
}
