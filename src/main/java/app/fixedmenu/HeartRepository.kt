/*
 * Loads one page of a chatroom's messages by wrapping a blocking Retrofit execute() in
 * Single.fromCallable. The request and the parsing run on the io scheduler, and the list is
 * delivered on the main thread. The list comes from the "messages" array inside the reply's "data"
 * object.
 */
package app.fixedmenu

import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.util.parser.MessageParser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONObject
import session.AppSession

/**
 * Loads a chatroom's messages (GET v2/chat-rooms/messages) for the chatroom screen.
 */
class HeartRepository {

    /**
     * The latest page of the room's messages, oldest first; a non-2xx answer fails with the
     * server's error body as the message.
     */
    fun fetchMessages(chatbotId: Int, untilMessageSeq: Long? = null): Single<ArrayList<MessageItem>> {
        // The user key is read at call time; without it no request is made.
        val userKey = AppSession.userKey ?: return Single.error(MissingSessionException())
        return Single.fromCallable {
            // The page size is fixed at 60, and untilMessageSeq is passed through as given, null
            // included.
            val response = ChatRepository.chatService.getMessages(userKey, chatbotId, untilMessageSeq, 60).execute()
            if (!response.isSuccessful) {
                // A throw inside the callable becomes the Single's error; a null error body gives
                // an exception with a null message.
                throw IllegalStateException(response.errorBody()?.string())
            }
            val body = response.body()?.string()
            // A null body, or one whose "data" is missing or not an object, hands null to
            // parseMessageItems. Body text that is not JSON makes JSONObject throw, which fails
            // the Single.
            MessageParser.parseMessageItems(body?.let { JSONObject(it).optJSONObject("data")?.toString() }, "messages")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
