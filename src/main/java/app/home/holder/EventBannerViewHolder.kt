/*
 * Binds a home-screen event banner row by putting the banner on its data binding and attaching a
 * vertical nested list. That list uses a lazily built adapter and a recycled view pool shared with
 * other holders. The companion factory inflates the layout and creates the holder, and its diff
 * callback compares banner rows for the outer list.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.EventBannerUiItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import app.databinding.HomeEventBannerBinding
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import app.home.viewholder.EventBannerViewHolder as ToastHelper

class EventBannerViewHolder(
    private val binding: HomeEventBannerBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<NewHomeUIItem.EventBanner>(binding.root, event) {

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> EventBannerViewHolder =
            { parent, event, viewPool ->
                EventBannerViewHolder(
                    HomeEventBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    event,
                    viewPool
                )
            }
        /**
         * Whole-object equality decides item identity, while unchanged contents need only equal
         * titles.
         */
        val diffCallback: DiffUtil.ItemCallback<NewHomeUIItem.EventBanner> =
            object : DiffUtil.ItemCallback<NewHomeUIItem.EventBanner>() {
                override fun areContentsTheSame(
                    oldItem: NewHomeUIItem.EventBanner,
                    newItem: NewHomeUIItem.EventBanner
                ): Boolean {
                    return oldItem.title == newItem.title
                }

                override fun areItemsTheSame(
                    oldItem: NewHomeUIItem.EventBanner,
                    newItem: NewHomeUIItem.EventBanner
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Created once and reused across binds; EventBannerUiItem rows use the diff callback and
     * factory of the holder imported as ToastHelper.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                EventBannerUiItem::class,
                ToastHelper.diffCallback,
                event,
                ToastHelper.factory
            )
        )
    }

    private fun setupBanner(banner: NewHomeUIItem.EventBanner) {
        binding.eventBanner = banner
        binding.bannerList.apply {
            // Unlike the category and moment holders, this has no check for an existing adapter,
            // so every bind installs a new layout manager and sets the same adapter again.
            layoutManager = LinearLayoutManager(context)
            adapter = this@EventBannerViewHolder.adapter
            // A fixed size tells the list that item changes will not alter its own size, so it can
            // skip some relayouts.
            setHasFixedSize(true)
            setRecycledViewPool(viewPool)
        }
    }

    override fun bind(item: NewHomeUIItem.EventBanner) {
        setupBanner(item)
    }
}
