/*
 * Wraps the matching chat backend's endpoints in Rx types whose network call runs on the IO
 * scheduler. Reads that return a DataResponse write it to the local database inside map, before
 * the subscriber sees it, so a successful read always leaves the database updated. Write calls
 * return Completable and store nothing locally. One Retrofit service is built per instance and
 * shared by every call, and nothing runs until the caller subscribes.
 */
package app.chat

import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.matchingchat.api.MatchingInterface
import com.evnetra.hellobot.matchingchat.moshi.ParseableChannelAdapter
import com.evnetra.hellobot.matchingchat.moshi.ParseableMessageAdapter
import com.evnetra.hellobot.matchingchat.request.DeviceIdBody
import com.evnetra.hellobot.matchingchat.request.PushTokenBody
import com.evnetra.hellobot.matchingchat.request.ReadMessageBody
import com.evnetra.hellobot.matchingchat.request.ReportUserBody
import com.evnetra.hellobot.matchingchat.request.SendMessageBody
import com.evnetra.hellobot.matchingchat.response.DataResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evnetra.hellobot.util.parser.moshi.MoshiArrayListJsonAdapter
import database.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.NoConnectivityInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Client of the matching chat backend (base URL: the hellobot_matching_server_url string). The
 * interceptor renews the backend token on 401; what the backend answers is saved in database.
 * Every call takes the Authorization header value first. appId names the backend app it was set
 * up for.
 */
class ChatApi(
    val appId: String,
    private val database: AppDatabase,
    interceptor: Interceptor
) {
    /**
     * Built once per ChatApi. The connectivity check runs before the supplied interceptor. Moshi
     * tries the channel, message and ArrayList adapters first, and addLast keeps the reflective
     * Kotlin adapter as the fallback, so the custom adapters win for their types. The RxJava2 call
     * adapter is what lets MatchingInterface return Single and Completable.
     */
    private val service: MatchingInterface = Retrofit.Builder()
        .baseUrl(BaseApplication.getAppContext().getString(R.string.hellobot_matching_server_url))
        .client(
            OkHttpClient.Builder()
                .addInterceptor(NoConnectivityInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(ParseableChannelAdapter()).add(ParseableMessageAdapter())
                    .add(MoshiArrayListJsonAdapter.factory).addLast(KotlinJsonAdapterFactory()).build()
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(MatchingInterface::class.java)

    /**
     * Runs inside each read's map, on the thread that made the request, so an exception thrown
     * while writing fails the Single instead of emitting data.
     */
    private fun save(data: DataResponse) {
        data.saveDB(database)
    }

    /** The channels the user has joined. */
    fun getChannel(auth: String): Single<Any> =
        service.getJoinedChannels(auth)
            .subscribeOn(Schedulers.io())
            .map { response -> response.data.also { save(it) } }

    /** Fetches the messages after the last stored one; true when there were new ones. */
    fun fetchSettings(auth: String, userId: String): Single<Any> =
        Single.defer { service.syncMessages(auth, database.lastMessageId() ?: "") }
            .subscribeOn(Schedulers.io())
            .map { response ->
                val data = response.data
                // Single.defer reads lastMessageId at subscription, so each subscription asks for
                // messages after whatever is newest at that moment. Both writes finish before the
                // Boolean is emitted: first the whole response, then its messages for this user.
                save(data)
                data.saveMessagesDB(database, userId)
                // A null message list and an empty one both give false, and the Boolean reaches
                // the caller typed as Any.
                !data.messages.isNullOrEmpty()
            }

    /**
     * Saves the channel response and then emits it. fetchUserInfo chains on this and relies on the
     * emitted value being that DataResponse.
     */
    fun fetchChannelInfo(auth: String, channelId: String): Single<Any> =
        service.getChannel(auth, channelId)
            .subscribeOn(Schedulers.io())
            .map { response -> response.data.also { save(it) } }

    /** The channel with its members (users); its messages are kept as a sync keeps them (a gift's in the gifts, for its row). */
    fun fetchUserInfo(auth: String, channelId: String, userId: String): Single<Any> =
        fetchChannelInfo(auth, channelId).doOnSuccess { (it as DataResponse).saveMessagesDB(database, userId) }

    /**
     * This call and the write calls after it only send the request. They complete when it succeeds
     * and save nothing locally.
     */
    fun updatePushToken(auth: String, pushToken: String): Completable =
        service.registerPushDevice(auth, PushTokenBody(pushToken)).subscribeOn(Schedulers.io())

    fun registerDevice(auth: String, deviceId: String): Completable =
        service.registerDeviceId(auth, DeviceIdBody(deviceId)).subscribeOn(Schedulers.io())

    fun sendMessage(auth: String, channelId: String, text: String): Completable =
        service.sendMessages(auth, channelId, SendMessageBody(text)).subscribeOn(Schedulers.io())

    fun leaveChannel(auth: String, channelId: String): Completable =
        service.leaveChannel(auth, channelId).subscribeOn(Schedulers.io())

    /** Marks the channel read up to the message. */
    fun deleteMessage(auth: String, channelId: String, messageId: String): Completable =
        service.readMessage(auth, ReadMessageBody(channelId, messageId)).subscribeOn(Schedulers.io())

    /** Leaves the channel, giving the cause the user chose. */
    fun startCampaign(auth: String, channelId: String, cause: String): Completable =
        service.reportUser(auth, ReportUserBody(channelId, cause, andLeave = true)).subscribeOn(Schedulers.io())
}
