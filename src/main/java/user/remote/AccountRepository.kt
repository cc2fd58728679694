/*
 * Wraps the account and profile endpoints of ChatRepository.chatService as RxJava Single and
 * Completable streams. Every method except resetPassword first reads the access token from cache
 * and returns an error stream at once, without any request, when it is null. Network work is
 * subscribed on the io scheduler and results are delivered on the main thread, with JSON parsing
 * sometimes moved to the computation scheduler in between. The sign-in and sign-up flows decode
 * the response's "data" object into a SignResponse, record analytics, and then store the new
 * refresh token in preference and the new access token in cache, so later calls here use the new
 * token. Profile updates write the changed fields into cache only after the server reports
 * success.
 */
package user.remote

import analytics.Analytics
import android.util.ArrayMap
import network.ChatCallback
import network.ChatRepository
import network.MissingSessionException
import chat.toRequestBody
import com.evnetra.hellobot.user.model.Account.Type
import com.evnetra.hellobot.user.model.AttributeScreenType
import com.evnetra.hellobot.user.model.AttributeType
import com.evnetra.hellobot.user.model.CharacterItem
import com.evnetra.hellobot.user.model.LoginError
import com.evnetra.hellobot.user.model.request.BirthRequestBody
import com.evnetra.hellobot.user.model.request.SkipBulkRequestBody
import com.evnetra.hellobot.user.model.response.SignResponse
import com.evnetra.hellobot.util.parser.JsonParser
import failure.FailHandler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.schedulers.Schedulers.io
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.Preference
import request.asRequestBody
import retrofit2.Call
import retrofit2.Response
import session.AppSession
import cache.store.CacheStore
import java.io.File

/**
 * Implements UserApi; failHandler is exposed as an override so the interface can reach it, and
 * resetPassword uses it for error bodies.
 */
class AccountRepository(private val cache: CacheStore, private val preference: Preference, override val failHandler: FailHandler) : UserApi {

    /**
     * authTokenSecret is only sent for Type.Twitter, so it may be null for every other type. A
     * missing "data" object or a failed decode ends the Single with an error instead of a null
     * value.
     */
    fun signinWithSns(type: Type, snsToken: String, authTokenSecret: String?): Single<SignResponse> {
        val token = cache.accessToken ?: return Single.error(MissingSessionException())
        val body = ArrayMap<String, Any?>()
                .apply {
                    // The key is built from the type's value plus "Token", so each provider gets
                    // its own field name in the same request body.
                    put("${type.value}Token", snsToken)
                    // Twitter sign-in also sends the token secret
                    if (type == Type.Twitter) {
                        put("${type.value}TokenSecret", authTokenSecret)
                    }
                }.run {
                    asRequestBody()
                }
        // type.value is passed separately from the body, so the same provider string both selects
        // the call and prefixes the body keys.
        return ChatRepository.chatService.signinWithSNS(token, type.value, body)
            .subscribeOn(io())
            .map { it.string() }
            .map {
                // Stays null when "data" is absent or any of the caught exceptions occurs. The
                // printStackTrace handlers only log, and the !! below then throws, which turns the
                // Single into an error.
                var signResponse: SignResponse? = null
                try {
                    val jsonObject = JSONObject(it)
                    if (!jsonObject.isNull("data")) {
                        signResponse =
                                SignResponse::class.java.newInstance().decode(jsonObject.getJSONObject("data")) as SignResponse?
                    }

                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
                // Throws NullPointerException when decoding produced nothing. Because the
                // doOnError below comes after this map, that failure is also tracked as an
                // AppServer login error, together with network errors.
                signResponse!!
            }
                .doOnError { Analytics.relation.trackLoginError(type, LoginError.AppServer) }
            .doOnSuccess { signResponse ->
                Analytics.relation.trackLogin(signResponse.type, signResponse.isSignup)
                // Only a new account marks the session as signup-complete. A returning user is
                // tracked as a sign-in and leaves that flag alone.
                if (signResponse.isSignup) {
                    Analytics.relation.trackSignup(signResponse.type)
                    AppSession.setSignupComplete(true)
                } else {
                    Analytics.relation.trackSignin(signResponse.type)
                }
                // The tokens are saved only after a successful decode. The access token in cache
                // replaces the one that was sent with this request.
                preference.setRefreshToken(signResponse.refreshToken)
                cache.accessToken = signResponse.accessToken
            }
            .observeOn(mainThread())
    }

    /**
     * Finishes an email sign-up by sending the email and the verification code. On success it
     * always treats the result as a sign-up, whatever the decoded isSignup says.
     */
    override fun confirmSignup(email: String, code: String): Single<SignResponse> {
        val token = cache.accessToken ?: return Single.error(MissingSessionException())
        val body = ArrayMap<String, Any>().apply {
                put("email", email)
                put("code", code)
        }.asRequestBody()
        return ChatRepository.chatService.confirmSignup(token, body)
                .subscribeOn(io())
            .map { it.string() }
                .map {
                    var signResponse: SignResponse? = null
                    try {
                        val jsonObject = JSONObject(it)
                        if (!jsonObject.isNull("data")) {
                            // Unlike signinWithSns this uses a safe cast, so a decode that returns
                            // another type yields null here and fails at the !! without reaching a
                            // catch.
                            signResponse = SignResponse::class.java.newInstance()
                            signResponse =
                                    signResponse.decode(jsonObject.getJSONObject("data")) as? SignResponse
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    }
                    // No doOnError is attached in this chain, so a failed confirmation records no
                    // login-error analytics.
                    signResponse!!
                }.doOnSuccess { signResponse ->
                    signResponse.isSignup = true
                    Analytics.relation.trackLogin(signResponse.type, true)
                    Analytics.relation.trackSignup(signResponse.type)
                    AppSession.setSignupComplete(true)
                    preference.setRefreshToken(signResponse.refreshToken)
                    cache.accessToken = signResponse.accessToken
                }.observeOn(mainThread())
    }

    /**
     * Sends only the marketing flag through the shared updateProfile endpoint and discards the
     * response body through ignoreElement.
     */
    override fun updateMarketingConsent(agree: Boolean): Completable {
        val token = cache.accessToken ?: return Completable.error(MissingSessionException())
        val body = ArrayMap<String, Any>().apply {
                put("agreeAcceptMarketing", agree)
        }.run {
            asRequestBody()
        }
        return ChatRepository.chatService
                .updateProfile(token, body)
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnSuccess {
                    // Runs after observeOn(mainThread()), so the cached user is changed on the
                    // main thread and only when the request succeeded.
                    cache.apply {
                        update { it.isAgreeEmailMarketing = agree }
                    }
                }
                .ignoreElement()
    }

    /**
     * This doOnError sits before the parsing maps, so only transport or HTTP errors are tracked. A
     * missing "data" object still fails the Single at the !! below but is not reported to
     * analytics.
     */
    override fun signinWithEmail(email: String, password: String): Single<SignResponse> {
        val token = cache.accessToken ?: return Single.error(MissingSessionException())
        val body = ArrayMap<String, Any>().apply {
                put("email", email)
                put("password", password)
        }.run {
            asRequestBody()
        }
        return ChatRepository.chatService.signinWithEmail(token, body)
                .subscribeOn(io())
                .doOnError { Analytics.relation.trackLoginError(Type.Email, LoginError.AppServer) }
            .map { it.string() }
                .map {
                    var signResponse: SignResponse? = null
                    try {
                        val jsonObject = JSONObject(it)
                        if (!jsonObject.isNull("data")) {
                            signResponse = SignResponse::class.java.newInstance() as SignResponse?
                            signResponse =
                                    signResponse!!.decode(jsonObject.getJSONObject("data")) as? SignResponse
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    }
                    signResponse!!
                }.doOnSuccess { signResponse ->
                    Analytics.relation.trackLogin(signResponse.type, signResponse.isSignup)
                    Analytics.relation.trackSignin(signResponse.type)
                    // Same token hand-off as the other sign-in paths: the refresh token goes to
                    // preference and the access token to cache.
                    preference.setRefreshToken(signResponse.refreshToken)
                    cache.accessToken = signResponse.accessToken
                }.observeOn(mainThread())
    }

    /**
     * Uses let on the token so a null token falls through the elvis to an error Completable
     * instead of making a request.
     */
    override fun recoverDormantAccount() =
            cache.accessToken?.let { accessToken ->
                ChatRepository.chatService
                        .dormantRecover(accessToken)
                        .subscribeOn(io())
                        .observeOn(mainThread())
            } ?: Completable.error(MissingSessionException())

    /**
     * The caller's map is sent as the body without changes, and type.value is given as a separate
     * argument to the service call.
     */
    override fun requestSignup(type: Type, data: HashMap<String, Any>): Completable {
        val token = cache.accessToken ?: return Completable.error(MissingSessionException())
        val body = data.asRequestBody()
        return ChatRepository.chatService.requestSignup(token, type.value, body)
                .subscribeOn(io())
                .observeOn(mainThread())
    }

    /**
     * The name is written into the cached user only after the server accepts it. Until then the
     * cache keeps the old name.
     */
    override fun updateName(name: String): Completable {
        val token = cache.accessToken ?: return Completable.error(MissingSessionException())
        val body = ArrayMap<String, Any>().apply { put("name", name) }
                .run {
                    asRequestBody()
                }
        return ChatRepository.chatService
                .updateProfile(token, body)
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnSuccess {
                    cache.apply {
                        update { it.name = name }
                    }
                }
                .ignoreElement()
    }

    /**
     * Needs no access token. callback runs from onResetDone, while completion runs once after
     * either the success or the failure path, following the superclass's own handling.
     */
    override fun resetPassword(email: String, callback: () -> Unit, completion: () -> Unit) {
        val body = ArrayMap<String, Any>().apply { put("email", email) }
                .run {
                    asRequestBody()
                }
        ChatRepository.chatService
                .resetPassword(body)
                .enqueue(object : ChatCallback() {
                    override fun onResetDone(signResponse: String?) {
                        callback.invoke()
                    }

                    override fun onResponseBody(httpResponseString: String?) {
                        // Error bodies are handed to failHandler, so server error codes go there
                        // and not to callback.
                        failHandler.parseErrorCode(httpResponseString)
                    }

                    override fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The superclass handles the response before completion is called, so
                        // anything it dispatches, such as onResetDone, happens first.
                        super.onSuccess(call, response)
                        completion.invoke()
                    }

                    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                        super.onFailure(call, throwable)
                        completion.invoke()
                    }
                })
    }

    /**
     * Turns the server's list of unfilled property names into an ordered list of screen names.
     * Missing-token errors here are plain Throwables rather than MissingSessionException.
     */
    override fun getUnfilledProperties(): Single<ArrayList<String>> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))


        return ChatRepository.chatService.getUnfilledProperties(token)
                .subscribeOn(io())
                .observeOn(computation())
                .map { it.string() }
            .map { JsonParser.getListFromString(String::class.java, it, "unfilledProperties") }
                .map { attributes ->
                    var isBirthMonthWithDay = false
                    var isBirthYear = false

                    // Birth year, month and day are asked on one screen placed first
                    val attributeScreenTypes = arrayListOf<AttributeScreenType>()
                    // Birth-related names only set flags. Every other name is mapped through
                    // AttributeScreenType.getValue, and names that map to null are dropped.
                    for (unfilledAttributeType in attributes) {
                        if (unfilledAttributeType == AttributeType.BirthYear.value) {
                            isBirthYear = true
                        } else if (unfilledAttributeType == AttributeType.BirthMonth.value || unfilledAttributeType == AttributeType.BirthDay.value) {
                            isBirthMonthWithDay = true
                        } else {
                            val attributeScreenType = AttributeScreenType.getValue(unfilledAttributeType)
                            attributeScreenType?.also { attributeScreenTypes.add(it) }
                        }
                    }

                    // Example: if the input holds BirthYear, BirthDay and one other name mapping
                    // to X, the result is [Birth, X]. With only BirthMonth and X it is
                    // [BirthWithoutYear, X]. With BirthYear alone no birth screen is added at all.
                    if (isBirthMonthWithDay && isBirthYear) {
                        attributeScreenTypes.add(0, AttributeScreenType.Birth)
                    } else if (isBirthMonthWithDay) {
                        attributeScreenTypes.add(0, AttributeScreenType.BirthWithoutYear)
                    }

                    // The enum entries are converted back to their string values, and the next map
                    // copies the result into the ArrayList the interface expects.
                    attributeScreenTypes.map(AttributeScreenType::value)
                }.map { ArrayList(it) }
                .observeOn(mainThread())
    }

    /**
     * Sends year, month and day together in one multi-property request. The result is the raw
     * response body as a string.
     */
    override fun updateBirthday(year: Int, month: Int, day: Int): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))

        return ChatRepository.chatService
                .updateMultipleProperty(token, BirthRequestBody(year, month, day).encode().toRequestBody())
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }

    /**
     * Same request as updateBirthday, but with -1 in the year slot and the given month and day.
     */
    override fun updateBirthdayAge(month: Int, day: Int): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))

        return ChatRepository.chatService
                .updateMultipleProperty(token, BirthRequestBody(-1, month, day).encode().toRequestBody())
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }

    /**
     * Sends every given attribute type in one bulk skip request instead of calling skipProperty
     * once per type.
     */
    override fun skipAttributes(types: Array<AttributeType>): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))

        return ChatRepository.chatService.updateMultipleProperty(token, SkipBulkRequestBody(types).encode().toRequestBody())
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }

    /**
     * Marks one named property as skipped. It shares the updateProperty endpoint with
     * updateProperty and differs only by sending isSkip instead of value.
     */
    override fun skipProperty(name: String): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))
        val body = ArrayMap<String, Any>().apply {
                put("name", name)
                put("isSkip", true)
        }.run {
            asRequestBody()
        }

        return ChatRepository.chatService.updateProperty(token, body)
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }

    override fun updateProperty(name: String, value: String): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))
        val body = ArrayMap<String, Any>().apply {
                put("name", name)
                put("value", value)
        }.run {
            asRequestBody()
        }

        return ChatRepository.chatService.updateProperty(token, body)
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }

    /**
     * Both character setters go through updateCharacterProperty with a fixed type key, so only the
     * value's type differs: a String here and an Int in updateCharacterSeq.
     */
    override fun updateStringProperty(value: String): Single<String> {
        return updateCharacterProperty("string", value)
    }

    override fun updateCharacterSeq(seq: Int): Single<String> {
        return updateCharacterProperty("characterSeq", seq)
    }

    /**
     * Builds its body with JSONObject(...).toRequestBody() instead of the map's asRequestBody, and
     * sends only the skip flag to the character endpoint.
     */
    override fun skipCharacter(): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))

        val bodyJson = ArrayMap<String, Any>().apply { put("isSkip", true) }
                .run {
                    JSONObject(this).toRequestBody()
                }
        return ChatRepository.chatService
                .updatePropertyCharacter(token, bodyJson)
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }

    /**
     * Parses the "characters" array from the response's "data" object. Items that fail to parse or
     * decode are skipped one by one, and the rest are still returned.
     */
    override fun getCharacterProperties(): Single<ArrayList<CharacterItem>> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))

        return ChatRepository.chatService.getCharacterProperties(token)
                .subscribeOn(io())
                .map { it.string() }
                .map {
                    val homeCharacterItemList = arrayListOf<CharacterItem>()
                    try {
                        // If the response has no "data" object, the outer catch below logs it and
                        // the method emits an empty list instead of an error.
                        val jsonObject = JSONObject(it).getJSONObject("data")

                        var jsonStr: String? = jsonObject.optString("characters")

                        if (jsonStr == null) {
                            return@map arrayListOf<CharacterItem>()
                        } else {
                            try {
                                val jsonArray = JSONArray(jsonStr)
                                for (i in 0 until jsonArray.length()) {
                                    // Each array entry is read back as a string and parsed again
                                    // as its own JSONObject before being decoded.
                                    jsonStr = jsonArray.optString(i)

                                    var homeCharacterItem: CharacterItem? = null
                                    if (jsonStr != null) {
                                        try {
                                            val itemObject = JSONObject(jsonStr)

                                            try {
                                                // Decoding goes through a new instance made by
                                                // reflection. A safe cast returns null for a
                                                // mismatched type, and that item is then left out.
                                                homeCharacterItem = CharacterItem::class.java.newInstance().decode(itemObject) as? CharacterItem
                                            } catch (e: ClassCastException) {
                                                e.printStackTrace()
                                            } catch (e: IllegalAccessException) {
                                                e.printStackTrace()
                                            } catch (e: InstantiationException) {
                                                e.printStackTrace()
                                            }
                                        } catch (e: ClassCastException) {
                                            e.printStackTrace()
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }

                                    }

                                    if (homeCharacterItem != null) {
                                        homeCharacterItemList.add(homeCharacterItem)
                                    }
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    homeCharacterItemList
                }
                .observeOn(mainThread())
    }

    /**
     * Null arguments are still put in the body and are copied into the cached user as null, so a
     * caller who passes null clears that field both in the request and in the cache.
     */
    fun updateProfile(name: String?, profileUrl: String?, thumbnailUrl: String?): Completable {
        val token = cache.accessToken ?: return Completable.error(MissingSessionException())
        val body = ArrayMap<String, Any?>().apply {
                put("name", name)
                put("profileUrl", profileUrl)
                put("thumbnailUrl", thumbnailUrl)
        }
                .run {
                    asRequestBody()
                }
        return ChatRepository.chatService
                .updateProfile(token, body)
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnSuccess {
                    cache.apply {
                        update { me ->
                            me.name = name
                            me.profileUrl = profileUrl
                            // The request key thumbnailUrl is stored in the cached user's
                            // thumbnailUri field.
                            me.thumbnailUri = thumbnailUrl
                        }
                    }
                }
                .ignoreElement()
    }

    fun updateProfileImage(file: File): Single<Pair<String, String>> {
        val token = cache.accessToken ?: return Single.error(MissingSessionException())
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())

        return ChatRepository.chatService
            .updateProfileImage(token, requestBody)
            .subscribeOn(io())
            .observeOn(computation())
            .map { it.string() }
            .map { result ->
                Pair(
                    JsonParser.getValueFromString(String::class.java, result, "profileUrl") ?: "",
                    JsonParser.getValueFromString(String::class.java, result, "thumbnailUrl") ?: ""
                )
            }
            .observeOn(mainThread())
    }

    /**
     * Shared body builder for character properties. value is typed Any, so both strings and
     * numbers go into the same "value" key next to the given type.
     */
    private fun updateCharacterProperty(type: String, value: Any): Single<String> {
        val token = cache.accessToken ?: return Single.error(Throwable("token is invalid"))

        val body = ArrayMap<String, Any>().apply {
                put("type", type)
                put("value", value)
        }.run {
            asRequestBody()
        }
        return ChatRepository.chatService.updatePropertyCharacter(token, body)
                .subscribeOn(io())
                .observeOn(mainThread())
                .map { it.string() }
    }
}
