/*
 * Posts a code as a JSON body to the personal chatbot request for the session user and hands the
 * asynchronous response to the given callback.
 */
package app.chatbot.remote

import android.util.ArrayMap
import network.ChatCallback
import network.ChatRepository
import org.json.JSONObject
import session.AppSession

class ChatbotCodeRequester : GuideApi {
    override fun requestChatbot(code: String, callback: ChatCallback) {
        // Without a user id nothing is sent and the callback is never called.
        val userId = AppSession.getUserId() ?: return

        val map: MutableMap<String, Any?> = ArrayMap()
        map["code"] = code
        val json = JSONObject(map)
        val body = ChatRepository.toRequestBody(json)

        ChatRepository.chatService
            .requestPersonalChatbot(userId, body)
            .enqueue(callback)
    }
}
