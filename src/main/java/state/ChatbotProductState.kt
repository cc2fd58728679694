/*
 * A when over these four cases is exhaustive. Loading and Empty are singletons, while Success and
 * Error carry data and compare by value.
 */
package state

import com.evnetra.hellobot.chatbot_product.model.ChatBotProductsStateItem

/** What the screen of the user's chatbot product subscriptions shows. */
sealed class ChatbotProductState {
    object Loading : ChatbotProductState()
    object Empty : ChatbotProductState()
    data class Success(val items: List<ChatBotProductsStateItem>) : ChatbotProductState()
    data class Error(val message: String) : ChatbotProductState()
}
