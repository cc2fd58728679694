/*
 * Wraps the chat_gift_notification binding around a view model this view owns; setGift writes the
 * gift into that view model's uiState, which the binding reads.
 */
package com.evnetra.hellobot.chat_input.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat.gift.ChatGiftUiViewModel
import app.databinding.ChatGiftNotificationBinding
import com.evnetra.hellobot.chat_input.model.ChatGiftUI

/**
 * The gift notification of a chat (a chatbot's gift or a matching partner's): the
 * chat_gift_notification layout bound to a ChatGiftUiViewModel that shows the gift set here.
 */
class ChatGiftNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val viewModel = ChatGiftUiViewModel()
    private val binding = ChatGiftNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.setNotification(viewModel)
    }

    /** Shows [gift]; null clears the notification to its empty state. */
    fun setGift(gift: ChatGiftUI?) {
        viewModel.uiState.set(gift)
        // Runs the binding now instead of at the next frame, so the view already holds the new
        // gift when setGift returns.
        binding.executePendingBindings()
    }
}
