package app.chatbot.remote

import network.ChatCallback

/** Asks for a personal chatbot by the code the user entered; the answer goes to [ChatCallback]. */
interface GuideApi {
    fun requestChatbot(code: String, callback: ChatCallback)
}
