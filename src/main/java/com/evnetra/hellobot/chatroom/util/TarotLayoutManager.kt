/*
 * A LinearLayoutManager that always asks for the same fixed extra layout space. It also exposes
 * the width of the visible area without padding.
 */
package com.evnetra.hellobot.chatroom.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out the tarot cards in one row. [extraLayoutWidth] pixels beyond the visible area are laid
 * out as well, so the overlapping cards next to the edges are already there when the row scrolls.
 */
class TarotLayoutManager(
    context: Context?,
    private val extraLayoutWidth: Int,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /** Width of the list's visible area, without its padding. */
    val viewportWidth: Int
        get() = width - paddingStart - paddingEnd

    /**
     * Super is not called. Both ends get the same space whatever the scroll direction or state,
     * and a width of 0 means only the visible area is laid out.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = extraLayoutWidth
        extraLayoutSpace[1] = extraLayoutWidth
    }
}
