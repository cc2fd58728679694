/*
 * Carries AI chat free-use counts, either of which may be null, and whether AI chat is enabled.
 */
package com.evnetra.hellobot.chatroom.model

data class MessagesAiChat(
    val assignedFreeCount: Int?,
    val remainingFreeCount: Int?,
    val enabled: Boolean
) {

    companion object {

        /**
         * Preset with AI chat enabled and both counts null.
         */
        val generatedEnableAiChat = MessagesAiChat(
            assignedFreeCount = null,
            remainingFreeCount = null,
            enabled = true
        )
    }
}
