/*
 * Three request kinds in a sealed hierarchy; the two non-Message cases also carry the last input
 * text through PendingMessage.
 */
package com.evnetra.hellobot.chatroom.model

import androidx.compose.runtime.Stable

@Stable
sealed class ChatbotProductRequestType {
    sealed interface PendingMessage {
        val lastInputMessage: String?
    }
    @Stable
    data object Message: ChatbotProductRequestType()
    @Stable
    data class ExpiredProduct(override val lastInputMessage: String = ""): ChatbotProductRequestType(), PendingMessage
    @Stable
    data class ExhaustedFreeTurn(override val lastInputMessage: String = ""): ChatbotProductRequestType(), PendingMessage
}
