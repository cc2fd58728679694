/*
 * Wraps the quick-matching endpoints of ChatRepository.chatService: starting a quick match from a
 * caller-built request map and fetching the current quick-matching state. Before any request is
 * made, both methods fail with MatchingError.ModuleDisabled when the user is not logged in and
 * with MissingSessionException when no token is cached. Each response body is read as a string and
 * decoded from its data object by a nested parser on the io scheduler, with the result delivered
 * on the Android main thread.
 */
package repository

import android.util.ArrayMap
import app.common.util.MapBodyConverter
import app.matching.MatchingError
import session.AppSession
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.QuickMatchingResponse
import com.evnetra.hellobot.util.parser.JsonModel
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
 * The login flag and token are read when a method is called, not when the returned Single is
 * subscribed.
 */
class QuickMatchingRepositoryImpl(
    override val failHandler: FailHandler,
    private val cache: AppSession,
    private val preference: Preference
) : QuickMatchingRepository {

    /**
     * The caller owns the whole body. data is converted as given, and no key is added, removed or
     * checked here.
     */
    override fun startQuickMatching(data: ArrayMap<String, Any>): Single<MatchingStartResponse> {
        if (!preference.isLoggedIn) {
            return Single.error(MatchingError.ModuleDisabled)
        }
        val token = cache.token() ?: return Single.error<MatchingStartResponse>(MissingSessionException())
        // subscribeOn(io) also covers both map steps, so the body is read and parsed off the main
        // thread.
        return ChatRepository.chatService.startQuickMatching(token,MapBodyConverter.convert(data)).subscribeOn(Schedulers.io())
                .map(StartQuickMatchingBodyMapper::readBody)
                .map(StartQuickMatchingParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getQuickMatching(): Single<QuickMatchingResponse> {
        if (!preference.isLoggedIn) {
            return Single.error(MatchingError.ModuleDisabled)
        }
        val token = cache.token() ?: return Single.error<QuickMatchingResponse>(MissingSessionException())
        return ChatRepository.chatService.getQuickMatching(token).subscribeOn(Schedulers.io())
                .map(QuickMatchingBodyMapper::readBody)
                .map(QuickMatchingParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
    }


    object StartQuickMatchingBodyMapper {
        /**
         * string() consumes and closes the body, so a body can be read only once.
         */
        fun readBody(it: ResponseBody): String = it.string()
    }

    object StartQuickMatchingParser {
        // Decodes the "data" object; throws if it is missing or cannot be decoded.
        fun parse(it: String): MatchingStartResponse {
            var result: MatchingStartResponse? = null
            try {
                val jsonObj = JSONObject(it)
                if (!jsonObj.isNull("data")) {
                    // Reflection requires MatchingStartResponse to have an accessible no-argument
                    // constructor, otherwise result stays null.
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

            // Printed exceptions, a null data field or a decode result of another type all leave
            // result null. The NullPointerException from !! then becomes the Single's error.
            return result!!
        }
    }

    object QuickMatchingBodyMapper {
        fun readBody(it: ResponseBody): String = it.string()
    }


    object QuickMatchingParser {
        // Decodes the "data" object; throws if it is missing or cannot be decoded.
        fun parse(it: String): QuickMatchingResponse {
            var result: QuickMatchingResponse? = null
            try {
                val jsonObj = JSONObject(it)
                if (!jsonObj.isNull("data")) {
                    // The same reflective creation and decoding are used for
                    // QuickMatchingResponse.
                    val model = QuickMatchingResponse::class.java.newInstance() as JsonModel
                    val data = jsonObj.getJSONObject("data")
                    val parsed = model.decode(data)
                    result = parsed as? QuickMatchingResponse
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
            // Any failure above reaches the subscriber as a NullPointerException, not as the
            // original exception.
            return result!!
        }
    }
}
