/*
 * Summary of a user's chatbot products, with a count and the histories split into available and
 * expired lists.
 */
package com.evnetra.hellobot.chatbot_product.model.response

import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory

data class ChatbotProducts(
    val availableCount: Int,
    val available: List<ChatbotProductHistory>,
    val expired: List<ChatbotProductHistory>,
)
