/*
 * Models the chatbot product list's states: a loading flag, an error message, a dismissal, or
 * loaded purchasable products.
 */
package com.evnetra.hellobot.chatroom.model.state

import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatroom.model.ChatbotProductRequestType
import com.evnetra.hellobot.friends.model.ChatbotData
import app.ui.text.UiText

sealed class ChatroomChatbotProductsState {
    data class Loading(val show: Boolean) : ChatroomChatbotProductsState()
    data class Error(val error: String) : ChatroomChatbotProductsState()
    /**
     * A single data object carrying nothing, so every dismissal compares equal.
     */
    data object Dismiss : ChatroomChatbotProductsState()
    /**
     * Carries the chatbot with purchasable products only, plus display texts and the request type.
     */
    data class Data(
        val chatbot: ChatbotData,
        val dataList: List<UiChatbotProduct.Purchasable>,
        val title: UiText,
        val description: UiText,
        val type: ChatbotProductRequestType
    ) : ChatroomChatbotProductsState()
}
