/*
 * Response describing one chatbot: its info, the products offered in conversation, and the
 * currently active product history, which is null when none is active.
 */
package com.evnetra.hellobot.chatbot_product.model.response

import com.evnetra.hellobot.chatbot_product.model.ChatBotInfo
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory

data class CurrentChatbotProductResponse(
    val chatbot: ChatBotInfo,
    val chatbotProducts: List<ChatbotConversationProduct>,
    val activeChatbotProduct: ChatbotProductHistory?,
)
