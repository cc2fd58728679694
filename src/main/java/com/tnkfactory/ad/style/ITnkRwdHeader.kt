/*
 * Base of the list header row, which is also its own LifecycleOwner. The lifecycle moves to
 * RESUMED when the row's view is attached and back to CREATED when it is detached. Because of
 * this, LiveData observers bound to the header get updates only while it is on screen. Subclasses
 * set up the view and react to filter changes and messages.
 */
package com.tnkfactory.ad.style

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The header row of the offerwall list. It is a LifecycleOwner that is resumed while its view is
 * attached, so what it observes updates it only while shown.
 */
abstract class ITnkRwdHeader : Item<GroupieViewHolder>(), LifecycleOwner {
    /**
     * createUnsafe skips the main-thread assertion, so nothing here checks which thread changes
     * the state. The registry starts at CREATED and, in this class, never reaches DESTROYED.
     */
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    abstract fun onCreateViewHolder(adListModel: TnkAdListModel)

    abstract fun onChangeFilter(filter: TnkRwdFilter)

    abstract fun onReceiveMessage()

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // Moving to RESUMED delivers the latest value to LiveData observers that were waiting
        // while the view was detached.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
