/*
 * Declares the v1 endpoints as Retrofit methods. Retrofit builds the implementation, so these
 * annotations alone fix each call's verb, path and arguments. Every answer is a raw ResponseBody,
 * left for RetrofitManager to read as text. An accessToken argument goes in as the Authorization
 * header unchanged, and a null one makes Retrofit leave the header out, so
 * AuthorizationInterceptor will not renew that call. Paths have no leading slash, so they resolve
 * under the "v1/" of the base URL rather than the server root. POST and PUT calls without a @Body
 * (getGoodsList, getHeartGuage, shareLink) go out with an empty body.
 */
package com.evnetra.hellobot.utils.connector;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit contract of the v1 API, relative to RetrofitManager's base URL (the server address
 * followed by "v1/"). Every call returns a Call that RetrofitManager enqueues with a
 * RetrofitCallback, or runs with execute(). The accessToken argument is the whole Authorization
 * header value ("user " and the token) that Caches.getAccessToken builds. JSON bodies come from
 * RetrofitManager.generateBody.
 */
public interface HellobotService {

    /*
        계정
     */
    @GET("user")
    Call<ResponseBody> getAccount(@Header("Authorization") String accessToken);

    /**
     * Takes no token: it is the call that makes the first one.
     */
    @POST("user/anonymous/create")
    Call<ResponseBody> createAnonymous();

    /**
     * Body: email, password, name.
     */
    @POST("user/signup/email")
    Call<ResponseBody> signupWithEmail(@Header("Authorization") String accessToken,
                                       @Body RequestBody request);

    /**
     * Body: email, password.
     */
    @POST("user/signin/email")
    Call<ResponseBody> signinWithEmail(@Header("Authorization") String accessToken,
                                       @Body RequestBody request);

    /**
     * snsType is "kakao" or "facebook"; the body carries the SDK token under snsType + "Token".
     */
    @POST("user/signin/{snsType}")
    Call<ResponseBody> signinWithSNS(@Header("Authorization") String accessToken,
                                     @Path("snsType") String snsType,
                                     @Body RequestBody request);

    /**
     * Body: email. Takes no token: the user is not signed in.
     */
    @POST("user/reset/password")
    Call<ResponseBody> resetPassword(@Body RequestBody request);

    /**
     * Body: oldPassword, newPassword.
     */
    @POST("user/update/password")
    Call<ResponseBody> updatePassword(@Header("Authorization") String accessToken,
                                      @Body RequestBody request);

    /**
     * Body: reason.
     */
    @POST("user/delete")
    Call<ResponseBody> leaveHellobot(@Header("Authorization") String accessToken,
                                     @Body RequestBody request);

    /**
     * Body: any of name, profileUrl, thumbnailUrl, profileFilename, or mobileToken with
     * mobileType.
     */
    @POST("user/update")
    Call<ResponseBody> updateProfile(@Header("Authorization") String accessToken,
                                     @Body RequestBody request);

    /**
     * The raw image as the body; the answer names the stored file ("filename").
     */
    @POST("file/upload")
    Call<ResponseBody> uploadFile(@Header("Authorization") String accessToken,
                                  @Body RequestBody file);

    /*
        챗봇과 채팅방
     */
    @GET("chatbots")
    Call<ResponseBody> getChatbotList(@Header("Authorization") String accessToken);

    /**
     * Body: seq, the chatbot to read.
     */
    @POST("chatbot")
    Call<ResponseBody> getChatbot(@Header("Authorization") String accessToken,
                                  @Body RequestBody request);

    /**
     * Takes only the token, so which rooms come back depends on whose token is sent; the list is
     * what a ChatroomCallback receives.
     */
    @GET("chat-room/list")
    Call<ResponseBody> getChatroomList(@Header("Authorization") String accessToken);

    /**
     * Body: chatbotSeq, type, text, coin; type "delete" clears the room's messages.
     */
    @POST("message/send")
    Call<ResponseBody> sendMessage(@Header("Authorization") String accessToken,
                                   @Body RequestBody request);

    /**
     * Body: chatbotSeq.
     */
    @POST("message/stop")
    Call<ResponseBody> stopChat(@Header("Authorization") String accessToken,
                                @Body RequestBody request);

    /**
     * Body: chatbotSeq.
     */
    @PUT("chat-room/reset")
    Call<ResponseBody> resetChat(@Header("Authorization") String accessToken,
                                 @Body RequestBody request);

    /*
        스토어와 하트
     */
    @POST("goods/list")
    Call<ResponseBody> getGoodsList(@Header("Authorization") String accessToken);

    /**
     * Body: seq, the goods clicked.
     */
    @POST("goods/create/click")
    Call<ResponseBody> clickGoods(@Header("Authorization") String accessToken,
                                  @Body RequestBody request);

    /**
     * Body: type ("android"), receipt, signature: the server checks the receipt with the store.
     */
    @POST("coin/deposit")
    Call<ResponseBody> depositCoin(@Header("Authorization") String accessToken,
                                   @Body RequestBody request);

    /**
     * The platform is fixed in the path, so the contents listed are always the Android ones; there
     * is no query or body to vary it.
     */
    @GET("coin/contents/android")
    Call<ResponseBody> getSkills(@Header("Authorization") String accessToken);

    /**
     * The name says get, but this is a PUT to the gauges endpoint.
     */
    @PUT("gauges")
    Call<ResponseBody> getHeartGuage(@Header("Authorization") String accessToken);

    /*
        공지와 배너
     */

    /**
     * Body: type, the kind of notice ("main").
     */
    @POST("notice")
    Call<ResponseBody> getNotice(@Header("Authorization") String accessToken,
                                 @Body RequestBody request);

    /**
     * Unlike getNotice, there is no type in a body to pick which set comes back; the token is the
     * only input.
     */
    @GET("banners")
    Call<ResponseBody> getBanners(@Header("Authorization") String accessToken);

    /*
        이벤트
     */

    /**
     * Takes no token.
     */
    @GET("event/time")
    Call<ResponseBody> getEventTime();

    /**
     * Every event call from here on sends the token; getEventTime above is the only one that goes
     * without it.
     */
    @GET("event/info")
    Call<ResponseBody> getEventInfo(@Header("Authorization") String accessToken);

    /**
     * A GET with only the token; nothing names an event, so the server picks which reward list to
     * return.
     */
    @GET("event/reward")
    Call<ResponseBody> getEventRewardInfo(@Header("Authorization") String accessToken);

    /**
     * Like the calls beside it, the answer's text is handed back whole for the caller to parse.
     */
    @GET("event/tickets")
    Call<ResponseBody> getEventTickets(@Header("Authorization") String accessToken);

    /**
     * eventSeq goes in the query string, so for event 7 the request is
     * event/daily-reward?eventSeq=7; as a primitive int it is always sent and can never be left
     * out the way a null query value would be.
     */
    @GET("event/daily-reward")
    Call<ResponseBody> getEventDailyRewardInfo(@Header("Authorization") String accessToken,
                                               @Query("eventSeq") int eventSeq);

    @POST("event/share")
    Call<ResponseBody> shareLink(@Header("Authorization") String accessToken);

    /**
     * Body: eventSeq, link.
     */
    @POST("event/share/confirm")
    Call<ResponseBody> confirmShareLink(@Header("Authorization") String accessToken,
                                        @Body RequestBody request);

    /**
     * Body: eventSeq.
     */
    @POST("event/random-gift")
    Call<ResponseBody> getRandomGift(@Header("Authorization") String accessToken,
                                     @Body RequestBody request);

    /**
     * Body: rewardSeq, email, phone.
     */
    @POST("event/winner")
    Call<ResponseBody> postWinnerInfo(@Header("Authorization") String accessToken,
                                      @Body RequestBody request);
}
