/*
 * Wraps the remote service for chatrooms, turning each call into an Rx stream that subscribes on
 * the IO scheduler. The list call also stores the returned chatbots in the repository cache. The
 * other three calls send a chatbot sequence, two of them as a JSON-style map body.
 */
package chatlist

import android.util.ArrayMap
import com.evnetra.hellobot.chat.model.response.ChatroomResponse
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository
import app.common.util.MapBodyConverter

class ChatroomRepository(private val networkManager: ServiceRepository) : ChatroomService {
    /**
     * The cast throws `ClassCastException` if `data` is not a `ChatroomResponse`. Caching runs
     * only on success, after the cast.
     */
    override fun getChatrooms() =
            networkManager.service.getChatroomList()
                    .map { it.data as ChatroomResponse }
                    .doOnSuccess { networkManager.cacheFriends(it.chatbots) }
                    .subscribeOn(Schedulers.io())


    override fun getChatroom(chatbotSeq: Int) =
            networkManager.service.resetChat(MapBodyConverter.toBody(ArrayMap<String, Any>().apply {
                // The body is built from an `ArrayMap` through `MapBodyConverter`, with the key
                // `chatbotSeq`.
                put("chatbotSeq", chatbotSeq)
            })).subscribeOn(Schedulers.io())

    override fun getChatroomMessages(chatbotSeq: Int) =
            networkManager.service.sendMessageDelete(MapBodyConverter.toBody(ArrayMap<String, Any>().apply {
                put("chatbotSeq", chatbotSeq)
                // This differs from the reset body only by the extra `type` entry with the value
                // `delete`.
                put("type", "delete")
            })).subscribeOn(Schedulers.io())

    override fun deleteChatroomMessage(chatbotSeq: Int) =
            networkManager.service.deleteChatroomMessage(chatbotSeq)
                    .subscribeOn(Schedulers.io())
}
