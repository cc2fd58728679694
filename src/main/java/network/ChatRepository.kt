/*
 * Central network access for the chat screens. It builds Retrofit services over OkHttp clients
 * that share one interceptor setup. Each request method packs its arguments into an ArrayMap,
 * converts it with MapBodyConverter and sends it with the stored user key. The services are
 * created when the object is first touched, but the header interceptor and every user-key lookup
 * read lateinit fields, so initialize must run before the first request. Callback-style methods do
 * nothing when there is no user key, while the Single-returning methods emit
 * MissingSessionException.
 */
package network

import android.app.Activity
import android.content.Intent
import android.util.ArrayMap
import app.preference.ChatPreference
import com.evnetra.hellobot.chatroom.custom.ChatActionSheet
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.util.connector.HellobotService
import app.config.AppConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import session.AppSession
import app.chatlog.TokenRepository
import app.common.util.MapBodyConverter
import java.util.Calendar
import java.util.concurrent.TimeUnit

object ChatRepository {
    /**
     * Session source for userKey and imageUids. It is set only by initialize, and reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var cache: AppSession
    /**
     * Supplies the App-Version header value, which is read on every outgoing request rather than
     * when the client is built.
     */
    private lateinit var preferenceManager: TokenRepository
    /**
     * Built eagerly on first access to the object; each service gets its own OkHttpClient from a
     * separate builder call.
     */
    @JvmStatic
    val chatService: HellobotService = buildService(true).create(HellobotService::class.java)
    private val chatServiceAlternate: HellobotService = buildService(false).create(HellobotService::class.java)
    /**
     * Uses the same server URL as chatService, but its client also carries
     * AnonymousTokenInterceptor.
     */
    @JvmStatic
    val chatServiceWithHeaders: HellobotService = buildHeaderService().create(HellobotService::class.java)

    /**
     * Application interceptors run in the order added, so the connectivity and response
     * interceptors wrap the whole call. The two network interceptors run for each request actually
     * sent on the network.
     */
    private fun newClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            val loggingInterceptor = HttpLoggingInterceptor()
            addInterceptor(NoConnectivityInterceptor())
                .addInterceptor(ResponseInterceptor())
                .addNetworkInterceptor(object : Interceptor {
                    // Rebuilds the request with the platform and current app version headers;
                    // addHeader appends, so an existing header of the same name is kept alongside.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        var request = chain.request()
                        request = request.newBuilder()
                            .addHeader("os", "android")
                            .addHeader("App-Version", preferenceManager.getCurrentVersion())
                            .build()
                        return chain.proceed(request)
                    }
                })
                .addNetworkInterceptor(loggingInterceptor)

            // All three timeouts are 30 seconds for every client built from this builder.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }
    }

    private fun buildClient(): OkHttpClient {
        return newClientBuilder().build()
    }

    private fun buildHeaderClient(): OkHttpClient {
        // Added after the shared application interceptors, so it sits inside them in the chain,
        // just before the network interceptors.
        return newClientBuilder().addInterceptor(AnonymousTokenInterceptor())
            .build()
    }

    @JvmStatic
    fun updatePassword(
        oldPassword: String?,
        newPassword: String?,
        callback: ChatCallback
    ) {
        // Without a user key the method returns at once and the callback is never invoked, as in
        // every callback-style method below.
        cache.userKey?.let {
            ArrayMap<String, Any?>().apply {
                put("oldPassword", oldPassword)
                put("newPassword", newPassword)
            }.run {
                // Null passwords go into the map unchanged; how they are encoded is left to
                // MapBodyConverter.
                chatService.updatePassword(it, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }


    fun clickGoods(seq: Int) {
        cache.userKey?.run {
            val body = ArrayMap<String, Any?>().apply {
                put("seq", seq)
            }.run {
                MapBodyConverter.convert(this)
            }
            // Fire-and-forget: the empty callback drops both success and failure results.
            chatService.clickGoods(this, body)
                .enqueue(object : ChatCallback() {
                    override fun onSuccess(result: String) {

                    }

                    override fun onFailure(result: String) {

                    }

                })
        }
    }

    fun sendProductReport(
        chatbotSeq: Int,
        reportProductSeq: Int,
        preference: ChatPreference,
        callback: ChatCallback
    ) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                put("reportProductSeq", reportProductSeq)
                // The message methods share the sendMessageAtCall endpoint and are told apart by
                // the type field.
                put("type", "reportProduct")
                put("card", preference.card.value)
            }.run {
                chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    fun sendPackageItem(
        chatbotSeq: Int,
        packageItemSeq: Int,
        preference: ChatPreference,
        callback: ChatCallback
    ) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                put("packageItemSeq", packageItemSeq)
                put("type", "packageItem")
                put("card", preference.card.value)
            }.run {
                chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    fun getGoodsList(callback: ChatCallback) {
        cache.userKey?.run {
            chatService.getGoodsList(this)
                .enqueue(callback)
        }
    }

    fun getMessages(chatbotSeq: Int, lastSeq: Long?, callback: ChatCallback) {
        cache.userKey?.run {
            // lastSeq is forwarded as is, null included, with a fixed 60 as the last argument.
            chatService.getMessages(this, chatbotSeq, lastSeq, 60)
                .enqueue(callback)
        }
    }

    fun sendMessage(
        chatbotSeq: Int,
        type: String,
        blockSeq: Int,
        preference: ChatPreference,
        text: String?,
        callback: ChatCallback
    ) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                // Here type is supplied by the caller, unlike the fixed type strings used by the
                // other message methods.
                put("type", type)
                put("blockSeq", blockSeq)
                put("text", text)
                put("card", preference.card.value)
            }.run {
                chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }


    fun sendText(chatbotSeq: Int, text: String, chatEmojiSeq: Int, callback: ChatCallback) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                put("type", "text")
                put("text", text)
                put("evalEmojiSeq", chatEmojiSeq)
            }.run {
                chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    fun sendPresent(chatbotSeq: Int, presentCode: String?, callback: ChatCallback) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                put("type", "present")
                put("presentCode", presentCode)
            }.run {
                chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }


    fun sendCoinMessage(
        chatbotSeq: Int,
        index: Int,
        type: String?,
        text: String?,
        costCoin: Int,
        discountKey: String?,
        preference: ChatPreference,
        callback: ChatCallback
    ) {
        cache.userKey?.let { userKey ->
            val imageUid = cache.imageUids[index]
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                put("type", type)
                put("text", text)
                put("coin", costCoin)
                put("card", preference.card.value)
                // A null discount key leaves the field out instead of sending null.
                discountKey?.let {
                    put("outroDiscountKey", it)
                }

                // Both conditions must hold: a UID with costCoin 0 is left out, and so is a blank
                // UID with costCoin 10.
                if (imageUid.isNullOrBlank().not() && costCoin > 0) {
                    put("resultImageUid", imageUid)
                }
            }.run {
                chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    /**
     * 사용자 이름, 생년월일을 입력 받는다.
     *  - 입력자의 이름
     *  - 입력자 이름에 대한 호칭
     *  - 생년월일
     *  - 시간
     */
    fun sendBirthday(chatbotSeq: Int, birthDay: BirthDay, callback: ChatCallback) {
        cache.userKey?.let { userKey ->
            Calendar.getInstance().apply {
                time = birthDay.birthDay
            }.run {
                ArrayMap<String, Any?>().apply {
                    put("type", "birthday")
                    put("chatbotSeq", chatbotSeq)
                    put("name", birthDay.name)
                    // Inside apply, this is the ArrayMap, so this@run is needed to reach the
                    // Calendar.
                    put("year", this@run.get(Calendar.YEAR))

                    // 0 ~ 11 로 표기됨
                    put("month", this@run.get(Calendar.MONTH) + 1)
                    // With MONTH 2 for March, month is sent as 3; day comes from DAY_OF_MONTH,
                    // which starts at 1.
                    put("day", this@run.get(Calendar.DAY_OF_MONTH))
                    // When the time is unknown, hour and minute are left out entirely rather than
                    // sent as zero.
                    if (!birthDay.unKnownTime) {
                        // HOUR_OF_DAY runs from 0 to 23, so 2 PM is sent as 14.
                        put("hour", this@run.get(Calendar.HOUR_OF_DAY))
                        put("minute", this@run.get(Calendar.MINUTE))
                    }

                    put("isMale", birthDay.isMale)
                    put("relation", birthDay.relationShip?.key)
                }.run {
                    chatService.sendMessageAtCall(userKey, MapBodyConverter.convert(this))
                        .enqueue(callback)
                }
            }
        }
    }

    fun sendEvaluation(
        chatbotSeq: Int,
        clusterKey: String?,
        userRequest: String?,
        chatbotText: String,
        type: ChatActionSheet.ChatActionType,
        callback: ChatCallback
    ) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
                // clusterKey is sent even when null, while userRequest below is added only when
                // present.
                put("clusterKey", clusterKey)
                put("chatbotResponse", chatbotText)
                put("evalType", type.evalType)
                userRequest?.let {
                    put("userRequest", it)
                }
            }.run {
                // Goes to evaluateMessage, not the shared message endpoint.
                chatService.evaluateMessage(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    fun setLanguage(languageCode: String): Single<String> {
        // A missing user key becomes an error signal here, so subscribers reach onError instead of
        // waiting on nothing.
        return cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("languageCode", languageCode)
            }.run {
                // Subscription moves to the io scheduler and the response is mapped to its body
                // string. No observeOn is applied, so results arrive on the io thread.
                chatService.setLanguage(userKey, MapBodyConverter.convert(this))
                    .subscribeOn(Schedulers.io())
                    .map { it.string() }
            }
        } ?: Single.error(MissingSessionException())
    }

    fun createAnonymousUser(callback: ChatCallback) {
        // Needs no user key, so it can run before a session exists.
        chatService.createAnonymous()
            .enqueue(callback)
    }

    fun getHeartGauge(): Single<String> {
        return cache.userKey?.run {
            // Follows the same pattern as setLanguage: io subscription, string body, and
            // MissingSessionException when there is no key.
            chatService.getHeartGuage(this)
                .subscribeOn(Schedulers.io())
                .map { it.string() }
        } ?: Single.error(MissingSessionException())
    }

    /**
     * 채팅중단
     */
    fun stopChat(chatbotSeq: Int, callback: ChatCallback) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("chatbotSeq", chatbotSeq)
            }.run {
                chatService.stopChat(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    @JvmStatic
    fun showMessageIfAlive(activity: Activity?, error: String?) {
        // Error text is shown only when both arguments are present and the activity is neither
        // finishing nor destroyed.
        if (activity != null && error != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.handleActivityError(error)
        }
    }


    fun finishWithResult(activity: Activity, position: Int) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            // RESULT_OK with the position extra is set before finish so the calling screen
            // receives it; nothing happens if the activity is already going away.
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("position", position)
            })

            activity.finish()
        }
    }

    @JvmStatic
    fun leaveChat(reason: String?, callback: ChatCallback) {
        cache.userKey?.let { userKey ->
            ArrayMap<String, Any?>().apply {
                put("reason", reason)
            }.run {
                chatService.leaveHellobot(userKey, MapBodyConverter.convert(this))
                    .enqueue(callback)
            }
        }
    }

    @JvmStatic
    fun initialize(c: AppSession, preference: TokenRepository) {
        // Must be called before any request method or header interceptor runs, since both fields
        // are lateinit.
        this.cache = c
        this.preferenceManager = preference
    }

    private fun buildHeaderService(): Retrofit {
        // Neither builder here adds a converter factory, so only Retrofit's built-in converters
        // apply and responses come back as raw bodies, hence the string calls in the Single
        // methods.
        return retrofit2.Retrofit.Builder()
            .baseUrl(AppConfig.serverUrl)
            .client(buildHeaderClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun buildService(prod: Boolean): Retrofit {
        // When prod is true the real server URL is used; when false the mock server URL is used.
        return retrofit2.Retrofit.Builder()
            .baseUrl(if (prod) AppConfig.serverUrl else AppConfig.mockServerUrl)
            .client(buildClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }


    @JvmStatic
    fun toRequestBody(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

}
