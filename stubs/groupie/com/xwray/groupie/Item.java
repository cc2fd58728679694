/* Stand-in for Groupie (com.xwray.groupie, not served here): a small working RecyclerView adapter of items and sections. */
package com.xwray.groupie;

import android.view.View;

import java.util.List;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /**
     * Empty here; Groupie's own unbind calls the holder's unbind, which clears its item and click
     * listeners.
     */
    public void unbind(VH viewHolder) {}

    public void onViewAttachedToWindow(VH viewHolder) {}

    public void onViewDetachedFromWindow(VH viewHolder) {}

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public int getViewType() {
        return getLayout();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        return this;
    }
}
