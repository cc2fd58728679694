/*
 * Runs the normal LinearLayoutManager layout but catches the IndexOutOfBoundsException it throws
 * on an adapter/position mismatch, logs it, and leaves that pass unfinished.
 */
package com.evnetra.hellobot.util.recyclerview

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager for lists whose items are replaced and notified in several steps
 * (the friends tab, the chat list): a layout pass that meets the adapter between such steps
 * ("Inconsistency detected") is skipped instead of ending the app; the next pass lays out the
 * settled list.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("WrapContentLayout", "layout skipped while the list changes", e)
        }
    }

    /**
     * With predictive animations off, RecyclerView skips its pre-layout pass, which reads old item
     * positions and is another place where such a mismatch shows up.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
