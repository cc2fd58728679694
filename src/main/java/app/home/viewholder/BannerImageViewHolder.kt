/*
 * Renders a CategoryUiItem.BannerImage row by setting it as the binding's bannerItem; no click
 * handling is set up here. The companion supplies a creator that inflates
 * CategoryImageBannerItemBinding into the parent without attaching it. It also supplies a diff
 * callback keyed on the image URL.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryImageBannerItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.hellobot.home_section.model.CategoryUiItem

class BannerImageViewHolder(private val binding: CategoryImageBannerItemBinding, event: ItemEventListener) : AutoBindViewHolder<Any>(binding.root, event) {

    private fun bindBrandBanner(item: CategoryUiItem.BannerImage) = with(binding) {
        bannerItem = item
    }

    fun bind(item: CategoryUiItem.BannerImage) = bindBrandBanner(item)

    /**
     * The unchecked cast throws a ClassCastException for any other type, so only BannerImage rows
     * may reach this holder.
     */
    override fun bind(data: Any) {
        bind(data as CategoryUiItem.BannerImage)
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryUiItem.BannerImage>() {
            // Identity is the image URL. Two banners with the same URL are one item, and a banner
            // whose URL changes is replaced rather than updated.
            override fun areItemsTheSame(
                oldItem: CategoryUiItem.BannerImage,
                newItem: CategoryUiItem.BannerImage
            ): Boolean = oldItem.imageUrl == newItem.imageUrl

            // Once two banners are matched by URL, the row is rebound only when equals on
            // BannerImage reports a difference.
            override fun areContentsTheSame(
                oldItem: CategoryUiItem.BannerImage,
                newItem: CategoryUiItem.BannerImage
            ): Boolean = oldItem == newItem
        }

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> BannerImageViewHolder = { parent, event, _ ->
            BannerImageViewHolder(CategoryImageBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<CategoryUiItem.BannerImage> = DIFF_CALLBACK
        fun getCreator(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> BannerImageViewHolder = CREATOR
    }
}
