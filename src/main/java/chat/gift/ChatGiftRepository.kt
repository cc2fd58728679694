/*
 * Implementers expose the gift list as a Single, together with the handler that goes with it for
 * failures.
 */
package chat.gift

import com.evnetra.hellobot.chat_input.model.response.ChatGiftResponse
import failure.FailHandler
import io.reactivex.Single

/** The gifts a user can send in the chat room, and where their failures are shown. */
interface ChatGiftRepository {
    val failHandler: FailHandler

    fun fetchChatGifts(): Single<ChatGiftResponse>
}
