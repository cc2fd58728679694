/*
 * Fetches the account's chat gifts and turns the raw JSON reply into a ChatGiftResponse. The
 * cached access token is sent as the chat id. The request, body read and decode run on the IO
 * scheduler, and the result is delivered on the main thread. Decoding reads only the "data"
 * object.
 */
package chat.gift

import com.evnetra.hellobot.chat_input.model.response.ChatGiftResponse
import com.evnetra.hellobot.util.parser.JsonModel
import failure.FailHandler
import io.reactivex.Single
import network.ChatRepository
import network.MissingSessionException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import schedulers.IoScheduler
import cache.AccountCacheStore
import schedulers.AppSchedulers

class ChatGiftRepositoryImpl(
        private val cache: AccountCacheStore,
        override val failHandler: FailHandler
) : ChatGiftRepository {

    override fun fetchChatGifts(): Single<ChatGiftResponse> {
        // Without a cached token, the Single fails at once with MissingSessionException and no
        // request is made.
        val chatId = cache.accessToken ?: return Single.error(MissingSessionException())
        // Because subscribeOn comes first, both map steps also run off the main thread.
        return ChatRepository.chatService.getChatGifts(chatId)
                .subscribeOn(IoScheduler.io())
                .map(::bodyToString)
                .map(::decodeGiftResponse)
                .observeOn(AppSchedulers.mainThread())
    }

    private fun bodyToString(it: ResponseBody) = it.string()

    /**
     * When "data" is missing or null, or any caught exception occurs, decoded stays null. The
     * final !! then throws a NullPointerException, which the map turns into an onError for
     * subscribers.
     */
    private fun decodeGiftResponse(it: String): ChatGiftResponse {
        var decoded: ChatGiftResponse? = null
        try {
            val jsonObject = JSONObject(it)
            if (!jsonObject.isNull("data")) {
                // newInstance needs ChatGiftResponse to have an accessible no-argument
                // constructor. That instance decodes the data object, and the as? cast yields null
                // if decode returns some other type.
                val decoder: JsonModel = ChatGiftResponse::class.java.newInstance()
                val dataObject = jsonObject.getJSONObject("data")
                decoded = decoder.decode(dataObject) as? ChatGiftResponse
            }
        } catch (classCast: ClassCastException) {
            classCast.printStackTrace()
        } catch (json: JSONException) {
            json.printStackTrace()
        } catch (illegal: IllegalAccessException) {
            illegal.printStackTrace()
        } catch (insta: InstantiationException) {
            insta.printStackTrace()
        }
        return decoded!!
    }
}
