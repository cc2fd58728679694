/*
 * Sealed set of row kinds: a user name with a count, a UiText category title, or one
 * UiChatbotProduct.
 */
package com.evnetra.hellobot.chatbot_product.model

import app.ui.text.UiText

sealed class ChatBotProductsStateItem {
    data class CurrentInfo(val userName: String, val count: Int): ChatBotProductsStateItem()
    data class Category(val title: UiText): ChatBotProductsStateItem()
    data class Products(val data: UiChatbotProduct): ChatBotProductsStateItem()
}
