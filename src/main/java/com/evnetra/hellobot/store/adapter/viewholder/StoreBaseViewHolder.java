/*
 * Common base for store rows, letting StoreAdapter bind any StoreItem through a single setData
 * typed to each row's model.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.heart_store.model.StoreItem;

public abstract class StoreBaseViewHolder<T extends StoreItem> extends RecyclerView.ViewHolder {
	public StoreBaseViewHolder(View view) {
		super(view);
	}

	public abstract void setData(T item);
}
