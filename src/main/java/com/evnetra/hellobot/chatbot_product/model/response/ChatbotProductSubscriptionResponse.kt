/*
 * Response wrapper carrying a single ChatbotProducts subscription summary.
 */
package com.evnetra.hellobot.chatbot_product.model.response

data class ChatbotProductSubscriptionResponse(
    val chatbotProduct: ChatbotProducts,
)
