/*
 * Binds an event-banner row from an EventBannerUiItem and forwards taps on the row to the host.
 * The factory inflates the layout and ignores the pool. bind(Any) casts to EventBannerUiItem, so
 * any other item type throws ClassCastException. Diff identity is the item's seq, and full
 * equality decides whether the content changed.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.subscribeObservable
import app.databinding.EventBannerItemBinding
import app.ui.clicks.clicks
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.EventBannerUiItem
import listener.ItemEventListener
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class EventBannerViewHolder(
    private val binding: EventBannerItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    interface EventBannerListener : ItemEventListener {
        fun onBannerClick(position: Int, item: EventBannerUiItem)
    }

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> EventBannerViewHolder =
            { parent, event, _ ->
                val binding = EventBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventBannerViewHolder(binding, event)
            }

        val diffCallback = object : DiffUtil.ItemCallback<EventBannerUiItem>() {
            override fun areItemsTheSame(oldItem: EventBannerUiItem, newItem: EventBannerUiItem) =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: EventBannerUiItem, newItem: EventBannerUiItem) =
                oldItem == newItem
        }
    }

    fun bind(item: EventBannerUiItem) {
        bindItem(item)
    }

    override fun bind(item: Any) {
        bind(item as EventBannerUiItem)
    }

    private fun bindItem(item: EventBannerUiItem) = binding.run {
        setItem(item)
        // The position is read when the tap arrives, not at bind time, so it reflects moves since
        // binding. It is RecyclerView.NO_POSITION if the row has left the adapter. Taps within 300
        // ms of an accepted one are dropped.
        binding.root.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeObservable {
                (eventListener as EventBannerListener).onBannerClick(adapterPosition, item)
            }
    }
}
