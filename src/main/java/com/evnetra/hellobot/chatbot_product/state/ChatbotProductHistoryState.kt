/*
 * Init holds before any load, Loading during a fresh load, Data carries the rows (possibly ending
 * in a LoadMore row), and Error carries a message.
 */
package com.evnetra.hellobot.chatbot_product.state

import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct

/** What the purchase history screen of one product shows. */
sealed class ChatbotProductHistoryState {
    object Init : ChatbotProductHistoryState()
    object Loading : ChatbotProductHistoryState()
    data class Data(val products: List<UiChatbotProduct>) : ChatbotProductHistoryState()
    data class Error(val message: String) : ChatbotProductHistoryState()
}
