/*
 * Defines an image button that forwards its taps to a ChatHandler set from outside.
 */
package com.evnetra.hellobot.chatroom.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.utils.ChatHandler

/**
 * The stop button beside a skill's input: a tap hands the chat screen its back action, which
 * leaves the running skill.
 */
class ChatStopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {

    private var chatHandler: ChatHandler? = null

    init {
        contentDescription = context.getString(R.string.chatroom_stop_button)
        setImageResource(R.drawable.placeholder)
        // Until setChatHandler gives it a non-null handler, a tap does nothing.
        setOnClickListener { chatHandler?.onBackKeyPressed() }
    }

    fun setChatHandler(handler: ChatHandler?) {
        chatHandler = handler
    }
}
