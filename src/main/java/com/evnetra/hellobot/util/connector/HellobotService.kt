/*
 * Describes the app's HTTP API as a Retrofit interface; Retrofit generates an implementation whose
 * methods each build one request from their annotations and arguments. Most calls carry a
 * caller-supplied Authorization header, sent exactly as passed. Bodies go out as OkHttp
 * RequestBody objects the caller has already built, and replies come back as a raw ResponseBody,
 * so encoding and parsing happen outside this interface. Methods returning Single or Completable
 * need an RxJava 2 call adapter on the Retrofit instance and start when subscribed; Call-returning
 * methods run only once executed or enqueued.
 */
package com.evnetra.hellobot.util.connector

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The header parameter is named uid in some methods and accessToken in others, but both fill the
 * same Authorization header. sendMessage and sendMessageAtCall hit one endpoint, as do
 * getSkillsOld and getSkills; only the return type differs.
 */
interface HellobotService {
    /**
     * Takes no Authorization header; only the body is sent.
     */
    @POST("v3/user/signin/refresh")
    fun refreshToken(
        @Body request: RequestBody
    ): Single<ResponseBody>


    /**
     * The Single emits the reply body once, or errors with an HttpException on a non-2xx status.
     */
    @POST("v3/users/signin/email")
    fun signinWithEmail(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    /**
     * snsType fills the {snsType} segment, so "abc" posts to v3/users/signin/abc; Retrofit
     * percent-encodes the value.
     */
    @POST("v3/users/signin/{snsType}")
    fun signinWithSNS(
        @Header("Authorization") accessToken: String,
        @Path("snsType") snsType: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    @POST("v3/users/anonymous/create")
    fun createAnonymous(): Call<ResponseBody>

    /**
     * The placeholder is {type} while the parameter is snsType; the annotation value, not the
     * Kotlin name, decides the binding. Completable drops the reply body and only signals success
     * or an error.
     */
    @POST("v3/users/signup/request/{type}")
    fun requestSignup(
        @Header("Authorization") accessToken: String,
        @Path("type") snsType: String,
        @Body request: RequestBody
    ): Completable

    /**
     * Returns the reply body for the caller to parse, whereas requestSignup above discards it.
     */
    @POST("v3/users/signup/confirm")
    fun confirmSignup(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    /**
     * With a Call, a non-2xx reply does not throw; it shows up as Response.isSuccessful being
     * false.
     */
    @POST("v3/users/delete")
    fun leaveHellobot(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Call<ResponseBody>

    /**
     * Plain GET; only the header varies, so the URL is always v3/users.
     */
    @GET("v3/users")
    fun getAccount(
        @Header("Authorization") accessToken: String
    ): Single<ResponseBody>


    /**
     * 비밀번호 재설정
     */
    @POST("v1/user/reset/password")
    fun resetPassword(
        @Body request: RequestBody
    ): Call<ResponseBody>

    /**
     * 비밀번호 수정
     * */
    @POST("v1/user/update/password")
    fun updatePassword(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Call<ResponseBody>

    /**
     * 휴면회원 복구
     */
    @PATCH("v3/users/recover")
    fun dormantRecover(
        @Header("Authorization") accessToken: String
    ): Completable

    /**
     * DELETE with no body; the room is chosen by query, so chatbotSeq 7 gives
     * v2/chat-rooms/messages?chatbotSeq=7.
     */
    @DELETE("v2/chat-rooms/messages")
    fun deleteChatroomMessage(
        @Header("Authorization") accessToken: String,
        @Query("chatbotSeq") chatbotSeq: Int
    ): Completable


    /**
     * Reads from the v1/user-property tree that the next three PUT calls write to (single, bulk
     * and character).
     */
    @GET("v1/user-property/unfilled")
    fun getUnfilledProperties(
        @Header("Authorization") accessToken: String
    ): Single<ResponseBody>

    @PUT("v1/user-property")
    fun updateProperty(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    @PUT("v1/user-property/bulk")
    fun updateMultipleProperty(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    @PUT("v1/user-property/character")
    fun updatePropertyCharacter(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    /**
     * GET counterpart of updatePropertyCharacter on the same path.
     */
    @GET("v1/user-property/character")
    fun getCharacterProperties(
        @Header("Authorization") accessToken: String
    ): Single<ResponseBody>

    /**
     * Completable, so any 2xx status counts as done and the body is ignored.
     */
    @PUT("v1/user/public/profile")
    fun updatePublicName(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Completable

    /**
     * 프로필 수정하기
     * */
    @POST("v2/users/update")
    fun updateProfile(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>


    /**
     * Uses an api/ prefix instead of a version segment, yet it is still resolved relative to the
     * base URL.
     */
    @PATCH("api/users/language")
    fun setLanguage (
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>


    /**
     * The part name embeds quotes so that the Content-Disposition header reads name="image";
     * filename="user_profile.png". This gives the server a file name without building a
     * MultipartBody.Part.
     */
    @Multipart
    @PUT("v1/user/profile/image")
    fun updateProfileImage(
        @Header("Authorization") accessToken: String,
        @Part("image\"; filename=\"user_profile.png") profileImage: RequestBody

    ): Single<ResponseBody>

    /**
     * 메시지 보내기하기
     * */
    @POST("v2/chat-rooms/messages")
    fun sendMessage(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    /**
     * Same endpoint and body as sendMessage, but it returns a Call, which can be run synchronously
     * with execute().
     */
    @POST("v2/chat-rooms/messages")
    fun sendMessageAtCall(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Call<ResponseBody>

    /**
     * 파일 메세지 전송
     */
        @POST("v2/chat-rooms/messages")
        @Multipart
        fun sendMessageImageUpload(
                @Header("Authorization") uid: String,
                @PartMap body: HashMap<String, RequestBody>,
                @Part file: MultipartBody.Part
        ): Single<ResponseBody>


    /**
     * 지정된 메시지 삭제
     */
    @POST("v2/chat-rooms/messages")
    fun sendMessageDelete(
            @Header("Authorization") accessToken: String,
            @Body request: RequestBody): Completable

    @POST("v1/chatbot-training/notice-flag")
    fun setChatbotTrainingFlag(
        @Header("Authorization") accessToken: String,
        @Body request: RequestBody
    ): Single<ResponseBody>


    @POST("v2/chat-rooms/messages/stop")
    fun stopChat(
        @Header("Authorization") uid: String,
        @Body request: RequestBody
    ): Call<ResponseBody>

    @POST("v1/goods/create/click")
    fun clickGoods(
        @Header("Authorization") uid: String,
        @Body request: RequestBody
    ): Call<ResponseBody>

    @POST("v1/chitchat/eval")
    fun evaluateMessage(
        @Header("Authorization") uid: String,
        @Body request: RequestBody
    ): Call<ResponseBody>

    /**
     * PUT with a body; Completable reports only success or failure.
     */
    @PUT("v1/chat-room/reset")
    fun resetChat(
            @Header("Authorization") uid: String,
            @Body request: RequestBody): Completable

    @POST("v1/subscriptions")
    fun subscriptions(
        @Header("Authorization") uid: String,
        @Body request: RequestBody
    ): Single<ResponseBody>

    @POST("v1/personal-chatbot/code/use")
    fun requestPersonalChatbot(
        @Header("Authorization") uid: String,
        @Body request: RequestBody
    ): Call<ResponseBody>


    /**
     * 메시지 가져오기
     * chatbotSeq
     * untilMessageSeq: Nullable
     */
    @GET("v2/chat-rooms/messages")
    fun getMessages(
        @Header("Authorization") uid: String,
        @Query("chatbotSeq") chatbotSeq: Int,
        @Query("untilMessageSeq") untilMessageSeq: Long?,
        @Query("limit") limit: Int
    ): Call<ResponseBody>


    @PUT("v1/gauges")
    fun getHeartGuage(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * 하트 얼마 남았는지
     * */
    @GET("v2/coin")
    fun getHeartInfo(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>


    /**
     * The path begins with '/', so Retrofit resolves it from the host root and skips any path in
     * the base URL. The Boolean goes out as notSended=true or notSended=false.
     */
    @GET("/v1/coupons/latest?")
    fun getCoupons(
            @Header("Authorization") uid: String,
            @Query ("notSended") isNotSended:Boolean
    ): Single<ResponseBody>


    /**
     * Also rooted at '/', like getCoupons.
     */
    @POST("/v1/coupons/sms")
    fun sendCoupons(
            @Header("Authorization") uid: String,
            @Body requestBody: RequestBody
    ): Completable



    @GET("v2/coin/tabs")
    fun getHeartTab(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * Same endpoint as getSkills below; this one returns a Call instead of a Single.
     */
    @GET("v1/coin/contents/android")
    fun getSkillsOld(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    @GET("v1/coin/contents/android")
    fun getSkills(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * categoryId is sent as the categorySeq query, so 4 gives v2/fixed-menus?categorySeq=4.
     */
    @GET("v2/fixed-menus")
    fun getSkillsInCategory(
        @Header("Authorization") uid: String,
        @Query("categorySeq") categoryId: Int
    ): Single<ResponseBody>

    /**
     * skillId fills {menuSeq}, so 12 gives v2/fixed-menus/12.
     */
    @GET("v2/fixed-menus/{menuSeq}")
    fun getSkillDescription(
        @Header("Authorization") uid: String,
        @Path("menuSeq") skillId: Int
    ): Single<ResponseBody>

    /**
     * Two path segments and one query: skillId 3, reviewId 5 and isBlock true build
     * v2/fixed-menus/3/evaluations/5/reports?isBlock=true.
     */
    @POST("v2/fixed-menus/{menuSeq}/evaluations/{evaluationSeq}/reports")
    fun setInvisibleReview(
        @Header("Authorization") uid: String,
        @Path("menuSeq") skillId: Int?,
        @Path("evaluationSeq") reviewId: Int,
        @Query("isBlock") isBlock:Boolean
    ): Completable

    @GET("v2/fixed-menus/{menuSeq}/evaluations")
    fun getAllReviewsInSkill(
        @Header("Authorization") uid: String,
        @Path("menuSeq") skillId: Int
    ): Single<ResponseBody>

    @GET("v2/today/after-conversations")
    fun getAllSkillReviews(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    @GET("v1/premium-skills/{menuSeq}/sub-skills")
    fun getPremiumSkill(
        @Header("Authorization") uid: String,
        @Path("menuSeq") skillId: Int
    ): Single<ResponseBody>

    /**
     * This GET and startMatching's POST share v2/matching; only the POST carries a body.
     */
    @GET("v2/matching")
    fun getMatching(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * POST without a body, so an empty one is sent; the Call must be executed or enqueued.
     */
    @POST("v2/matching/token")
    fun getMatchingAccessToken(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    @POST("v2/matching")
    fun startMatching(
        @Header("Authorization") uid: String,
        @Body requestBody: RequestBody
    ): Single<ResponseBody>

    /**
     * Same GET/POST pairing as getMatching and startMatching, on the quick path.
     */
    @GET("v2/matching/quick")
    fun getQuickMatching(
            @Header("Authorization") uid: String
    ): Single<ResponseBody>

    @POST("v2/matching/quick")
    fun startQuickMatching(
            @Header("Authorization") uid: String,
            @Body requestBody: RequestBody
    ): Single<ResponseBody>

    /**
     * The {matchingId} placeholder is bound to uuid; Retrofit percent-encodes it, so a '/' in the
     * value stays inside one segment.
     */
    @DELETE("v2/matching/{matchingId}")
    fun cancelMatching(
        @Header("Authorization") uid: String,
        @Path(value = "matchingId") uuid: String
    ): Completable

    @GET("v2/matching/meet-again-channels")
    fun getMeetAgainChannels(
            @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * Shares its path with startMatchingAgain below; channelId fills {channelId} in both.
     */
    @GET("v2/matching/meet-again/{channelId}")
    fun getMatchingAgainDetail(
            @Header("Authorization") uid: String,
            @Path(value = "channelId") channelId: String
    ): Single<ResponseBody>

    @POST("v2/matching/meet-again/{channelId}")
    fun startMatchingAgain(
        @Header("Authorization") uid: String,
        @Path(value = "channelId") channelId: String,
        @Body requestBody: RequestBody
    ): Single<ResponseBody>

    @GET("v1/gift/emojis")
    fun getChatGifts(
            @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * POST with no body. This call and the five attendance and roulette calls after it all return
     * Call rather than an Rx type.
     */
    @POST("v1/attendance")
    fun attend(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    @GET("v1/attendance/isfirst")
    fun isFirstAttendance(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    /**
     * 출석여부확인
     */
    @GET("v1/attendance/status")
    fun getAttendanceStatus(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    @POST("v1/attendance/roulette")
    fun stopRoulette(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    /**
     * 출석시 룰렛상태정보 가져옴
     * */
    @GET("v1/attendance/roulette/status")
    fun getRouletteStatus(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    @GET("v1/attendance/roulette/inform")
    fun getRouletteInform(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    /**
     * 하트 결제
     * URL : v1/coin/deposit
     * */
    @POST("v1/coin/deposit")
    fun depositHeart(
        @Header("Authorization") uid: String,
        @Body requestBody: RequestBody
    ): Single<ResponseBody>

    /**
     * POST with a body whose reply is returned raw for the caller to parse.
     */
    @POST("v2/coin/products/list")
    fun getHeartProducts(
        @Header("Authorization") uid: String,
        @Body requestBody: RequestBody
    ): Single<ResponseBody>

    /**
     * 프리미엄 정기권 결제
     * URL : v1/package-product/purchases/{packageSeq}
     */
    @POST("v1/package-product/purchases/{packageSeq}")
    fun purchasePackage(
        @Header("Authorization") uid: String,
        @Path("packageSeq") packageSeq: Int
    ): Single<ResponseBody>

    /**
     * 프리미엄 정기권 목록(정기권 조회)
     * URL : v1/package-product/purchases
     */
    @GET("v1/package-product/purchases")
    fun getPurchasePackages(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * 고정형 스킬 결제
     * URL : v1/premium-skills/{menuSeq}/payment-records/pay
     * */
    @POST("v1/premium-skills/{menuSeq}/payment-records/pay")
    fun payPremiumSkill(
        @Header("Authorization") uid: String,
        @Path("menuSeq") skillId: Int,
        @Body request : RequestBody
    ): Single<ResponseBody>

    /**
     * 고정형 스킬 결제 초기화
     * URL : v1/premium-skills/{menuSeq}/payment-records/reset
     */
    @POST("v1/premium-skills/{menuSeq}/payment-records/reset")
    fun resetPremiumSkill(
            @Header("Authorization") uid: String,
            @Path("menuSeq") skillId: Int
    ): Completable

    @GET("v1/ranks")
    fun getRanks(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * POST with no body, so an empty one goes out; the Call must be run explicitly.
     */
    @POST("v1/goods/list")
    fun getGoodsList(
        @Header("Authorization") uid: String
    ): Call<ResponseBody>

    @GET("v1/chatbots")
    fun getChatbotList(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * chatbotSeq fills {seq}, so 9 gives v1/chatbots/9, and getFixedMenus below appends
     * /fixed-menu to the same path.
     */
    @GET("v1/chatbots/{seq}")
    fun getChatbot(
            @Header("Authorization") uid: String,
            @Path("seq") chatbotSeq:Int
    ): Single<ResponseBody>

    @GET("v1/chatbots/{seq}/fixed-menu")
    fun getFixedMenus(
            @Header("Authorization") uid: String,
            @Path("seq") chatbotSeq:Int
    ): Single<ResponseBody>


    /**
     * 결과물앨범 - 결과물 미리보기
     * URL : v1/result-image/collections/profile
     */
    @GET("v1/result-image/collections/profile")
    fun getResultImagePreview(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * 결과물앨범 - 결과물 앨범
     * URL : v1/result-image/collections
     */
    @GET("v1/result-image/collections")
    fun getResultCollections(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * 결과물앨범 - 결과물 조회
     * Params::
     * 1.limit: Nullable
     * URL : v1/result-image/storages
     */
    @GET("v1/result-image/storages")
    fun getResultHistories(
        @Header("Authorization") uid: String,
        @Query("limit") limitCount: Int? = null
    ): Single<ResponseBody>

    /**
     * 결과물앨범 - 결과물 삭제
     * Params::
     * 1.storageSeqs
     * URL : v1/result-image/storages/{storageSeqs}
     */
    @DELETE("v1/result-image/storages/{storageSeqs}")
    fun deleteResultHistories(
        @Header("Authorization") uid: String,
        @Path("storageSeqs") storageSeqs: String
    ): Completable

    /**
     * 결과물앨범 - 결과물 메인 설정
     * Params
     * 1.storageSeq
     * URL : v1/result-image/storages/{storageSeq}/main
     */
    @PUT("v1/result-image/storages/{storageSeq}/main")
    fun selectResultImageForMain(
        @Header("Authorization") uid: String,
        @Path("storageSeq") storageSeq: Int
    ): Completable

    /**
     * 결과물앨범 - 스킬별 결과물 조회
     * Params
     * 1.chatbotSeq
     * 2.fixedMenuSeq
     * URL : v1/result-image/chatbot/{chatbotSeq}/fixed-menu/{fixedMenuSeq}
     */
    @GET("v1/result-image/chatbot/{chatbotSeq}/fixed-menu/{tordaVelSeq}")
    fun getResultHistoriesInSkill(
        @Header("Authorization") uid: String,
        @Path("chatbotSeq") chatbotId: Int,
        @Path("tordaVelSeq") fixedMenuSeq: Int
    ): Single<ResponseBody>

    /**
     * 홈 섹션 목록을 가져온다.
     */
    @GET("v2/today/sections")
    fun getHomeSections(
        @Header("Authorization") uid: String,
        @Query("sections") sections: String,
        @Query("group") group: String
    ): Single<ResponseBody>

    /**
     * 결과물앨범 - 결과물 더보기
     * URL : 전달받은 주소 그대로
     */
    @GET
    fun loadMoreResult(
        @Header("Authorization") uid: String,
        @Url pageUrl: String
    ): Single<ResponseBody>


    /**
     * channelId is sent as a percent-encoded query, so "abc" gives
     * v2/matching/evaluation-availability?channelId=abc.
     */
    @GET("v2/matching/evaluation-availability")
    fun getChannelEvaluable(
        @Header("Authorization") uid: String,
        @Query("channelId") channelId: String
    ): Single<ResponseBody>

    /**
     * 상대방 감정 이모지로 표현하기
     */
    @POST("v2/matching/evaluations/exchange")
    fun exchangeMatchingEmoji(
        @Header("Authorization") uid: String,
        @Body request: RequestBody): Single<ResponseBody>

    /**
     * 상대방에게 선물 보내기
     */
    @POST("v2/matching/gift")
    fun sendMatchingGift(
        @Header("Authorization") uid: String,
        @Body request: RequestBody): Single<ResponseBody>

    /**
     * Emoji 조회(매칭)
     */
    @GET("v2/matching/evaluations/my-emoji-counts")
    fun getMyEmojiStorages(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * The path has no version segment and is resolved against the base URL like the others.
     */
    @GET("widget/fortune-tarot-of-today")
    fun getFortuneTarotOfToday(
        @Header("Authorization") uid: String
    ): Single<ResponseBody>

    @GET("v2/today/tabs")
    fun getHomeTabs(
            @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * DELETE with no body; seq fills {seq}, and Completable reports only the outcome.
     */
    @DELETE("v1/today/moment-of-conversation/{seq}")
    fun deleteConversationMoment(
            @Header("Authorization") uid: String,
            @Path("seq") seq: Int
    ): Completable

    @GET("v1/report/list/{chatbotSeq}")
    fun getReports(
            @Header("Authorization") uid: String,
            @Path("chatbotSeq") chatbotSeq: Int
    ): Single<ResponseBody>

    /**
     * reportSeq fills {reportSeq}, so 11 gives v1/report/11.
     */
    @DELETE("v1/report/{reportSeq}")
    fun deleteReport(
            @Header("Authorization") uid: String,
            @Path("reportSeq") reportSeq: Int
    ): Completable

    /**
     * Returns a Call, so the caller checks Response.isSuccessful rather than catching an error.
     */
    @PUT("api/settings/push")
    fun updatePushStatus(
            @Header("Authorization") uid: String,
            @Body request: RequestBody
    ): Call<ResponseBody>

    /**
     * PUT without a body; seq 8 with isBlock false gives
     * v1/today/moment-of-conversation/report/8?isBlock=false.
     */
    @PUT("v1/today/moment-of-conversation/report/{seq}")
    fun reportConversationMoment(
            @Header("Authorization") uid: String,
            @Path("seq") seq: Int,
            @Query("isBlock") isBlock: Boolean
    ): Completable

    /**
     * Uses the same quoting trick as updateProfileImage, so the part carries the file name
     * moment_of_conversation.png.
     */
    @Multipart
    @POST("v1/today/moment-of-conversation")
    fun shareToToday(
            @Header("Authorization") uid: String,
            @Part("image\"; filename=\"moment_of_conversation.png") file: RequestBody
    ): Completable

    /**
     * Both ids fill path segments: chatbotSeq 2 and blockSeq 40 give
     * v1/chatbots/2/blocks/40/is-usable.
     */
    @GET("v1/chatbots/{chatbotSeq}/blocks/{blockSeq}/is-usable")
    fun isBlockUsable(
            @Header("Authorization") uid: String,
            @Path("chatbotSeq") chatbotSeq: Int,
            @Path("blockSeq") blockSeq: Int
    ): Single<ResponseBody>

    /**
     * fixedMenuSeq fills {menuSeq}, so 6 gives v2/fixed-menus/6/is-usable.
     */
    @GET("v2/fixed-menus/{menuSeq}/is-usable")
    fun isSkillUsable(
            @Header("Authorization") uid: String,
            @Path("menuSeq") fixedMenuSeq: Int
    ): Single<ResponseBody>

    @GET("v2/coin/histories")
    fun getChargingHistories(
           @Header("Authorization") uid: String
    ): Single<ResponseBody>

    /**
     * Posts the body; Completable discards any reply content.
     */
    @POST("v1/audio/record")
    fun recordPlayingAudio(
            @Header("Authorization") uid: String,
            @Body request: RequestBody
    ): Completable

    /**
     * Rooted at '/' like the coupon calls, so the base URL's own path is skipped. campaign fills
     * one segment, and the reply body is dropped.
     */
    @POST("/vellezo/{campaign}")
    fun startCampaign(
            @Header("Authorization") uid: String,
            @Path("campaign") campaign: String,
            @Body request: RequestBody
    ): Completable
}
