/*
 * A RecyclerView adapter base that holds a list of items. When that list is an ObservableList, its
 * change events are forwarded as notify calls while the adapter is attached to at least one
 * RecyclerView. A count of attachments decides when the list callback is registered and removed.
 * While the adapter is attached, submitItems moves the callback from the old list to the new one.
 * The callback reaches the adapter only through a weak reference.
 */
package app.ui.adapter

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class BaseRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class WeakObservableListCallback(adapter: BaseRecyclerViewAdapter) :
        ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        /**
         * The weak reference lets the adapter be collected even while an observable list still
         * holds this callback.
         */
        private val adapterRef: WeakReference<BaseRecyclerViewAdapter> = WeakReference<BaseRecyclerViewAdapter>(adapter)

        override fun onChanged(sender: ObservableList<Any>) {
            adapterRef.get()?.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            adapterRef.get()?.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            adapterRef.get()?.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            val adapter = adapterRef.get() ?: return
            // Moves are reported one item at a time. For fromPosition 2, toPosition 5 and
            // itemCount 2, this notifies 2 to 5 and then 3 to 6.
            for (i in 0 until itemCount) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i)
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            adapterRef.get()?.notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    private val listChangedCallback: WeakObservableListCallback = WeakObservableListCallback(this)
    protected var items: List<Any> = emptyList()
    private var attachCount = 0

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitItems(items: List<Any>) {
        // Resubmitting the same list instance does nothing, not even a refresh.
        if (this.items === items) {
            return
        }
        // The list is observed only while the adapter is attached to a RecyclerView
        if (attachCount > 0) {
            val oldList = this.items
            if (oldList is ObservableList<*>) {
                val observableList = oldList as ObservableList<Any>?
                observableList?.removeOnListChangedCallback(listChangedCallback)
            }
            if (items is ObservableList<*>) {
                val observableList = items as ObservableList<Any>?
                observableList?.addOnListChangedCallback(listChangedCallback)
            }
        }
        this.items = items
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only the first attachment registers the callback; later attachments just raise the
        // count.
        if (attachCount == 0) {
            if (items is ObservableList<*>) {
                val observableList = items as ObservableList<Any>?
                observableList?.addOnListChangedCallback(listChangedCallback)
            }
        }
        attachCount++
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachCount--
        if (attachCount == 0) {
            if (items is ObservableList<*>) {
                val observableList = items as ObservableList<Any>?
                observableList?.removeOnListChangedCallback(listChangedCallback)
            }
        }
    }
}
