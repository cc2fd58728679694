/*
 * Binds one AI profile image into a full item layout: the url is loaded into profileImage with a
 * cross-fade. A tap reports the item through AiProfileImageClickListener. It uses the same item
 * type and the same url-based diffing as the detail thumbnail holder but a different layout.
 * Unlike that holder, it leaves the item unchanged on click. creator inflates the layout and
 * ignores the recycled view pool.
 */
package app.profile.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AiProfileImageItemBinding
import com.bumptech.glide.Glide
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import listener.ItemEventListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class AiProfileImageViewHolder(
    private val binding: AiProfileImageItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<AiProfileDetailImage>(binding.root, event) {
    companion object {
        /**
         * The pool parameter is unused; inflating with attachToParent false leaves attaching the
         * view to RecyclerView.
         */
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AiProfileImageViewHolder =
            { parent, event, _ ->
                AiProfileImageViewHolder(
                    AiProfileImageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    event,
                )
            }

        val diffCallback = object : DiffUtil.ItemCallback<AiProfileDetailImage>() {
            override fun areItemsTheSame(
                oldItem: AiProfileDetailImage,
                newItem: AiProfileDetailImage,
            ): Boolean {
                // Items sharing a url are the same row, and equality then decides whether it must
                // rebind.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(
                oldItem: AiProfileDetailImage,
                newItem: AiProfileDetailImage,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun bind(item: AiProfileDetailImage) {
        Glide.with(binding.profileImage)
            .load(item.url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileImage)

        // The lambda captures the item bound now, so a recycled holder reports its newest item,
        // not an earlier one.
        binding.root.setOnClickListener { view -> clickImage(item, view) }
    }

    private fun clickImage(
        item: AiProfileDetailImage,
        view: View,
    ) {
        // Only the item is passed on. The view parameter is not used, and nothing about the item
        // is changed before the call.
        getEvent<AiProfileImageClickListener>().onImageClicked(item)
    }

    interface AiProfileImageClickListener : ItemEventListener {
        fun onImageClicked(image: AiProfileDetailImage)
    }
}
