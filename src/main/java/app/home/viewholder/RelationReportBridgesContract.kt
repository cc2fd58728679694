/*
 * Creates and binds the holders for single relation report bridges inside the section's grid.
 * createFactory returns a lambda that inflates the item layout and captures a referral, and
 * diffCallback matches items by seq and compares their contents by equality. Each bind sets the
 * title, the description and the image, then subscribes to root clicks and forwards the item to
 * the attached OnRelationReportBridgeClickListener.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import schedulers.AppSchedulers
import app.common.util.subscribeNext
import app.databinding.ItemRelationReportBinding
import app.ui.clicks.clicks
import com.bumptech.glide.Glide
import com.evnetra.app.image.ImageOptions
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem.Item
import java.util.concurrent.TimeUnit

/**
 * Holder for relation report bridge items. The referral is kept per holder, and the click goes
 * through OnRelationReportBridgeClickListener.
 */
class RelationReportBridgesContract constructor(
    private val binding: ItemRelationReportBinding,
    event: ItemEventListener,
    private val referral: String
) : AutoBindViewHolder<Item>(binding.root, event) {
    /**
     * Named companion; its members are still reached through the class name, as
     * RelationReportBridgesViewHolder does.
     */
    companion object RelationReportViewHolderCompanion {
        /**
         * The factory captures the referral, so every holder it creates shares it. The view-pool
         * argument is ignored.
         */
        fun createFactory(referral: String): (parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool) -> RelationReportBridgesContract =
            { parent, event, _ ->
                val binding = ItemRelationReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RelationReportBridgesContract(binding, event, referral)
            }

        /**
         * One shared instance serves every adapter that uses this item type.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            private fun isItemSame(
                oldItem: Item,
                newItem: Item
            ): Boolean {
                // Identity is seq. Content equality uses the equals of Item.
                return oldItem.seq == newItem.seq
            }

            private fun isContentSame(
                oldItem: Item,
                newItem: Item
            ): Boolean {
                return oldItem == newItem
            }

            // DiffUtil asks this first; only pairs with the same seq go on to areContentsTheSame.
            override fun areItemsTheSame(
                oldItem: Item,
                newItem: Item
            ): Boolean {
                return isItemSame(oldItem, newItem)
            }

            // A false result makes the adapter rebind that holder, which runs bindViews again.
            override fun areContentsTheSame(
                oldItem: Item,
                newItem: Item
            ): Boolean {
                return isContentSame(oldItem, newItem)
            }
        }
    }

    /**
     * The ItemEventListener attached to these holders must also implement this;
     * RelationReportBridgesListenerAdapter is one implementation.
     */
    interface OnRelationReportBridgeClickListener : ItemEventListener {
        fun onItemClicked(item: Item)
    }

    /**
     * Runs on every bind, including rebinds of a reused holder.
     */
    private fun bindViews(item: Item) = with(binding) {
        // Visibility is set on every bind because a holder can be reused for another item. The
        // description is hidden only when it is null.
        tvTitle.visibility = View.VISIBLE
        tvDescription.visibility = if (item.description != null) {
            View.VISIBLE
        } else View.GONE

        tvTitle.text           = item.title
        // An empty string clears text left by an earlier item, even while the view is hidden.
        tvDescription.text     = item.description ?: ""

        // The image loads with the image view's own context and the default image options.
        Glide.with(binding.image.context)
            .load(item.imageUrl)
            .transition(ImageOptions.defaultOptions())
            .into(binding.image)

        // The listener is cast to OnRelationReportBridgeClickListener on each click and throws
        // ClassCastException if it doesn't implement it. Only the first tap per 300 ms passes.
        root
            .clicks()
            .throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeNext { (eventListener as OnRelationReportBridgeClickListener).onItemClicked(item) }
    }

    /**
     * All of the work happens in bindViews.
     */
    override fun bind(item: Item) {
        bindViews(item)
    }
}
