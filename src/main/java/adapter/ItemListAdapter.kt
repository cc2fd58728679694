/*
 * setItems copies the elements into the adapter's own list, so later changes to the caller's list
 * aren't seen, then redraws every row.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a plain list that bindings replace as a whole (ViewBindings.submitAdapterList). */
abstract class ItemListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected val items = ArrayList<T>()

    open fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
