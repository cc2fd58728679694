package com.evnetra.app.ui.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener

/**
 * Creates a view holder for one view type of an adapter.ItemAdapter: the parent, the list's event
 * listener and the pool shared with nested lists.
 */
interface ViewHolderFactory :
    (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecyclerView.ViewHolder
