/*
 * Wraps the matching endpoints of ChatRepository.chatService as Rx streams: starting a match,
 * sending a gift in a channel, cancelling, fetching the current match and checking whether a
 * channel can be evaluated. Each public method first fails with MatchingError.ModuleDisabled when
 * the preference says the user is not logged in. It then fails with MissingSessionException when
 * AppSession has no token, and otherwise sends the token with the request. A body mapper reads
 * each response to a string and a nested parser object turns it into a model, both on the io
 * scheduler, and the result or error is delivered on the Android main thread.
 */
package repository

import android.util.ArrayMap
import app.common.util.MapBodyConverter
import app.matching.MatchingError
import session.AppSession
import com.evnetra.hellobot.chatroom.model.message.MatchingMessage
import com.evnetra.hellobot.matching.model.MatchingSendGift
import com.evnetra.hellobot.matching.model.response.ChannelEvaluableResponse
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.util.parser.JsonModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import prefs.Preference
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject
import failure.FailHandler

/**
 * Both guards read cache and preference when a method is called, not when the returned stream is
 * subscribed. A stream created while logged in therefore still sends its request if the user logs
 * out before subscribing.
 */
class MatchingRepositoryImpl(
    override val failHandler: FailHandler,
    private val cache: AppSession,
    private val preference: Preference
) : ChatApi {

    /**
     * Sends the chatbot, block and message sequence numbers of the message as the body.
     * MapBodyConverter builds that body from an ArrayMap, and the response's data object is
     * decoded into MatchingStartResponse.
     */
    fun startMatching(matchingMessage: MatchingMessage): Single<MatchingStartResponse> {
        // Login is checked before the token, so a logged-out user gets ModuleDisabled even when a
        // token is still cached.
        if (!preference.isLoggedIn) {
            return Single.error(MatchingError.ModuleDisabled)
        }

        // The elvis return ends the method with an already failed Single, so no request is built
        // without a token.
        val token = cache.token() ?: return Single.error<MatchingStartResponse>(MissingSessionException())

        val requestMap = ArrayMap<String, Any>().apply {
            put("chatbotSeq", matchingMessage.chatbotSeq)
            put("blockSeq", matchingMessage.blockSeq)
            put("messageSeq", matchingMessage.messageSeq)
        }

        // subscribeOn(io) covers the request and both map steps, so reading the body and parsing
        // JSON stay off the main thread. observeOn only moves delivery of the final value or
        // error.
        return ChatRepository.chatService.startMatching(token, MapBodyConverter.convert(requestMap)).subscribeOn(Schedulers.io())
                .map(MatchingMessageBodyMapper::readBody)
                .map(MatchingMessageParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds the gift request for a channel and decodes the data object of the response into
     * MatchingSendGift.
     */
    fun startMatchingGift(channelId: String, coin: Int, giftEmojiSeq: Int): Single<MatchingSendGift> {
        if (!preference.isLoggedIn) {
            return Single.error(MatchingError.ModuleDisabled)
        }

        val token = cache.token() ?: return Single.error<MatchingSendGift>(MissingSessionException())
        val requestMap = ArrayMap<String, Any>().apply {
            put("channelId", channelId)
            put("coin", coin)
            // A giftEmojiSeq of 0 or below leaves the key out. For example ("abc", 10, 0) sends
            // only channelId and coin, while ("abc", 10, 3) also sends giftEmojiSeq 3.
            if (giftEmojiSeq > 0)
                put("giftEmojiSeq", giftEmojiSeq)
        }
        return ChatRepository.chatService.sendMatchingGift(token, MapBodyConverter.convert(requestMap)).subscribeOn(Schedulers.io())
                .map(MatchingGiftBodyMapper::readBody)
                .map(MatchingGiftParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns a Completable that only signals completion or failure, so no body mapper or parser
     * runs for this endpoint.
     */
    override fun cancelMatching(matchingId: String): Completable {
        if (!preference.isLoggedIn) {
            return Completable.error(MatchingError.ModuleDisabled)
        }
        val token = cache.token() ?: return Completable.error(MissingSessionException())
        return ChatRepository.chatService.cancelMatching(token,matchingId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends only the token and decodes the reply with MatchingStartParser, which handles the data
     * object the same way MatchingMessageParser does.
     */
    override fun getMatching(): Single<MatchingStartResponse> {
        if (!preference.isLoggedIn) {
            return Single.error(MatchingError.ModuleDisabled)
        }
        val token = cache.token() ?: return Single.error<MatchingStartResponse>(MissingSessionException())
        return ChatRepository.chatService.getMatching(token).subscribeOn(Schedulers.io())
                .map(MatchingBodyMapper::readBody)
                .map(MatchingStartParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The channelId goes to the service beside the token, and the data object of the reply becomes
     * ChannelEvaluableResponse.
     */
    override fun getChannelEvaluable(channelId: String): Single<ChannelEvaluableResponse> {
        if (!preference.isLoggedIn) {
            return Single.error(MatchingError.ModuleDisabled)
        }
        val token = cache.token() ?: return Single.error<ChannelEvaluableResponse>(MissingSessionException())
        return ChatRepository.chatService.getChannelEvaluable(token, channelId).subscribeOn(Schedulers.io())
                .map(ChannelEvaluableBodyMapper::readBody)
                .map(ChannelEvaluableParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
    }


    object MatchingMessageBodyMapper {
        /**
         * ResponseBody.string() buffers the whole body and closes it, so each body can be read
         * only once before parsing.
         */
        fun readBody(it: ResponseBody): String = it.string()
    }

    object MatchingMessageParser {
        // Decodes the "data" object; throws if it is missing or cannot be decoded.
        fun parse(it: String): MatchingStartResponse {
            var result: MatchingStartResponse? = null
            try {
                val jsonObj = JSONObject(it)
                if (!jsonObj.isNull("data")) {
                    // The reflective call needs an accessible no-argument constructor. Without
                    // one, the caught InstantiationException or IllegalAccessException leaves
                    // result null.
                    val model = MatchingStartResponse::class.java.newInstance() as JsonModel
                    val data = jsonObj.getJSONObject("data")
                    val parsed = model.decode(data)
                    // as? yields null instead of throwing when decode returns an object of another
                    // type.
                    result = parsed as? MatchingStartResponse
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

            // Caught exceptions are only printed, so any failure above surfaces here as a
            // NullPointerException. The map step passes it on as the error of the returned Single.
            return result!!
        }
    }

    object MatchingBodyMapper {
        fun readBody(it: ResponseBody): String = it.string()
    }

    object MatchingGiftBodyMapper {
        fun readBody(it: ResponseBody): String = it.string()
    }

    object MatchingStartParser {
        // Decodes the "data" object; throws if it is missing or cannot be decoded.
        fun parse(it: String): MatchingStartResponse {
            var result: MatchingStartResponse? = null
            try {
                val jsonObj = JSONObject(it)
                if (!jsonObj.isNull("data")) {
                    val model = MatchingStartResponse::class.java.newInstance() as JsonModel
                    val data = jsonObj.getJSONObject("data")
                    val parsed = model.decode(data)
                    result = parsed as? MatchingStartResponse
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

            // As in MatchingMessageParser, a missing data object or a caught exception ends here
            // as a NullPointerException.
            return result!!
        }
    }

    object MatchingGiftParser {
        // Decodes the "data" object; throws if it is missing or cannot be decoded.
        fun parse(it: String): MatchingSendGift {
            var result: MatchingSendGift? = null
            try {
                val jsonObj = JSONObject(it)
                if (!jsonObj.isNull("data")) {
                    val model = MatchingSendGift::class.java.newInstance() as JsonModel
                    val data = jsonObj.getJSONObject("data")
                    val parsed = model.decode(data)
                    result = parsed as? MatchingSendGift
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
            // The same null-to-exception step applies to the gift response.
            return result!!
        }
    }

    object ChannelEvaluableBodyMapper {
        fun readBody(it: ResponseBody): String = it.string()
    }

    object ChannelEvaluableParser {
        // Decodes the "data" object; throws if it is missing or cannot be decoded.
        fun parse(it: String): ChannelEvaluableResponse {
            var result: ChannelEvaluableResponse? = null
            try {
                val jsonObj = JSONObject(it)
                if (!jsonObj.isNull("data")) {
                    val model = ChannelEvaluableResponse::class.java.newInstance() as JsonModel
                    val data = jsonObj.getJSONObject("data")
                    val parsed = model.decode(data)
                    result = parsed as? ChannelEvaluableResponse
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

            // The same null-to-exception step applies to the evaluable response.
            return result!!
        }
    }
}
