/*
 * Sealed, so a when over it covers Loading, Data and Error exhaustively; isLoading defaults to
 * false.
 */
package chatbot.product.state

import com.evnetra.hellobot.chatbot_product.model.UiCurrentChatbotProduct

/** What the current chatbot products screen shows; isLoading covers a purchase running over Data. */
sealed class CurrentChatbotProductState {
    object Loading : CurrentChatbotProductState()
    data class Data(val data: UiCurrentChatbotProduct, val isLoading: Boolean = false) : CurrentChatbotProductState()
    /**
     * Carries only a display message, with no exception attached.
     */
    data class Error(val message: String) : CurrentChatbotProductState()
}
