package app.binding3

import adapter.ItemAdapter
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerBindings {

    @BindingAdapter(value = ["items", "copy"], requireAll = false)
    @JvmStatic
    fun <T> setItems(recyclerView: RecyclerView, list: List<T>?, copy: Boolean) {
        // A null list returns before submitting, so the adapter keeps whatever it showed
        // before; an empty list is submitted and clears it.
        if (list == null) return
        // With copy set, the adapter gets a snapshot, so later changes to the caller's list don't
        // reach it.
        val items = if (copy) list.toList() else list

        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? ItemAdapter)?.submitList(items as List<Any>)
    }
}
