/*
 * Defines the rating sheet shown over a chatbot message, together with the values it uses for the
 * rating direction and the eval request.
 */
package com.evnetra.hellobot.chatroom.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The sheet over a chatbot message in the chatroom from which the user rates the answer
 * (thumbs up or down, POST v1/chitchat/eval).
 */
class ChatActionSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Which way the user rated: the feedback analytics event names Up and every other one apart. */
    enum class SheetDirection { Up, Down }

    /** The rating sent as evalType of v1/chitchat/eval. */
    enum class ChatActionType(val evalType: String) {
        /**
         * These lower-case strings are sent verbatim as evalType.
         */
        Like("like"),
        Dislike("dislike"),
    }
}
