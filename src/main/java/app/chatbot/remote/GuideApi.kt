/*
 * A callback-style contract: the result comes only through ChatCallback, and nothing is returned.
 */
package app.chatbot.remote

import network.ChatCallback

/** Redeems a personal chatbot code; the server's answer goes to the callback. */
interface GuideApi {
    fun requestChatbot(code: String, callback: ChatCallback)
}
