/*
 * Response wrapper pairing a page of product histories with an optional query for the next page.
 */
package com.evnetra.hellobot.chatbot_product.model.response

import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory

data class ChatbotProductHistoryResponse(
    val histories: List<ChatbotProductHistory>,
    val nextQuery: String? = null,
)
