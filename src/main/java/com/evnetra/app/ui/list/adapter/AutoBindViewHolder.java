/*
 * Keeps the list's item event listener for its subclasses, which override bind and unbind to fill
 * and release their views. The listener can be reached three ways: the event field,
 * getEventListener, and the generic getEvent that casts it to the caller's listener type.
 */
package com.evnetra.app.ui.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemEventListener;

/**
 * A view holder that adapter.ItemAdapter binds its item to (bind) and unbinds when the view is
 * recycled (unbind). Clicks go to the list's event listener.
 */
public abstract class AutoBindViewHolder<T> extends RecyclerView.ViewHolder {
    private final ItemEventListener eventListener;

    /** The event listener, for holders that cast it to the listener interface they report to. */
    protected final ItemEventListener event;

    public AutoBindViewHolder(@NonNull View itemView, @NonNull ItemEventListener eventListener) {
        super(itemView);
        this.eventListener = eventListener;
        this.event = eventListener;
    }

    @NonNull
    public ItemEventListener getEventListener() {
        return eventListener;
    }

    /** The event listener as the listener interface the holder reports to. */
    @SuppressWarnings("unchecked")
    public <L> L getEvent() {
        // The cast is unchecked. A listener that is not of the asked-for type fails with
        // ClassCastException where the result is used, not here.
        return (L) eventListener;
    }

    @Nullable
    public Context getContext() {
        return itemView.getContext();
    }

    /** Shows item in this holder's views. */
    public void bind(T item) {
    }

    /** Releases what bind set up, when the view is recycled. */
    public void unbind() {
    }
}
