/*
 * Groups a chatbot's info with its purchasable products and an optional active one.
 */
package com.evnetra.hellobot.chatbot_product.model

data class UiCurrentChatbotProduct(
    val chatbot: ChatBotInfo,
    val chatbotProducts: List<UiChatbotProduct.Purchasable>,
    val activeChatbotProduct: UiChatbotProduct.Using?
)
