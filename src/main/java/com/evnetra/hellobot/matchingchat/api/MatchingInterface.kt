/*
 * Declares the matching chat HTTP endpoints as a Retrofit service. Every method takes the
 * Authorization header value first. Reads return a Single of BaseResponse wrapping the payload
 * type, and writes return Completable. With Retrofit's RxJava adapter, a request is sent only when
 * the returned Single or Completable is subscribed.
 */
package com.evnetra.hellobot.matchingchat.api

import com.evnetra.hellobot.matchingchat.request.DeviceIdBody
import com.evnetra.hellobot.matchingchat.request.PushTokenBody
import com.evnetra.hellobot.matchingchat.request.ReadMessageBody
import com.evnetra.hellobot.matchingchat.request.ReportUserBody
import com.evnetra.hellobot.matchingchat.request.SendMessageBody
import com.evnetra.hellobot.matchingchat.response.BaseResponse
import com.evnetra.hellobot.matchingchat.response.ChannelResponse
import com.evnetra.hellobot.matchingchat.response.DataResponse
import com.evnetra.hellobot.matchingchat.response.JoinedChannelsResponse
import com.evnetra.hellobot.matchingchat.response.MeetAgainChannelsResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MatchingInterface {

    /**
     * Calls returning Completable carry no response body; only success or failure matters to the caller.
     */
    @POST("v1/me/devices/")
    fun registerDeviceId(
        @Header("Authorization") token: String,
        @Body deviceId: DeviceIdBody
    ): Completable

    /**
     * Registers the push token body, separately from the device id registered by registerDeviceId.
     */
    @POST("v1/me/push/devices/")
    fun registerPushDevice(
        @Header("Authorization") token: String,
        @Body pushToken: PushTokenBody
    ): Completable

    @GET("v1/me/joined-channels/")
    fun getJoinedChannels(
        @Header("Authorization") token: String
    ): Single<BaseResponse<JoinedChannelsResponse>>

    @GET("v1/me/meet-again-channels/")
    fun getMeetAgainChannels(
        @Header("Authorization") token: String
    ): Single<BaseResponse<MeetAgainChannelsResponse>>

    /**
     * lastMessageId is sent as the since_message query parameter, which Retrofit URL-encodes.
     */
    @GET("v1/me/messages/")
    fun syncMessages(
        @Header("Authorization") token: String,
        @Query("since_message") lastMessageId: String
    ): Single<BaseResponse<DataResponse>>

    /**
     * The channelId argument replaces {channelId} in the path; Retrofit URL-encodes it by default.
     */
    @GET("v1/channels/{channelId}/")
    fun getChannel(
        @Header("Authorization") token: String,
        @Path("channelId") channelId: String
    ): Single<BaseResponse<ChannelResponse>>

    /**
     * Leaving uses an HTTP DELETE with no body; only completion or error is reported.
     */
    @DELETE("v1/channels/{channelId}/leave/")
    fun leaveChannel(
        @Header("Authorization") token: String,
        @Path("channelId") channelId: String
    ): Completable

    @POST("v1/me/last-read-message/")
    fun readMessage(
        @Header("Authorization") token: String,
        @Body body: ReadMessageBody
    ): Completable

    /**
     * Posts the SendMessageBody to the given channel's messages path; the parameter named text
     * holds that body.
     */
    @POST("v1/channels/{channelId}/messages/")
    fun sendMessages(
        @Header("Authorization") token: String,
        @Path("channelId") channelId: String,
        @Body text: SendMessageBody
        ): Completable

    /**
     * Report details travel entirely in the ReportUserBody; no channel path is involved.
     */
    @POST("v1/report-user/")
    fun reportUser(
        @Header("Authorization") token: String,
        @Body reportUser: ReportUserBody
    ): Completable
}
