/*
 * Binds one detail image thumbnail. It loads the image from its url with a cross-fade and hands
 * the item to the binding's image variable. A click marks the item selected, then reports it
 * through AiProfileDetailImageSelectListener. creator inflates the layout and ignores the pool,
 * and diffCallback treats items with the same url as the same item.
 */
package app.profile.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AiProfileImageDetailThumbnailItemBinding
import com.bumptech.glide.Glide
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import listener.ItemEventListener
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class AiProfileDetailImageViewHolder(
    private val binding: AiProfileImageDetailThumbnailItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<AiProfileDetailImage>(binding.root, event) {
    companion object {
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AiProfileDetailImageViewHolder =
            { parent, event, _ ->
                AiProfileDetailImageViewHolder(
                    AiProfileImageDetailThumbnailItemBinding.inflate(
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
                // Identity is the url, so two entries with equal urls are matched as one row when
                // lists are compared.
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
        Glide.with(binding.thumbnail)
            .load(item.url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbnail)

        // The listener is replaced on every bind, so a reused holder always reports the item it
        // currently shows.
        binding.root.setOnClickListener { view -> selectImage(item, view) }
        // The item is also given to the generated binding, so the layout's own expressions can
        // read its fields.
        binding.setImage(item)
    }

    private fun selectImage(
        item: AiProfileDetailImage,
        view: View,
    ) {
        // The flag is written on the item object itself before the listener is called, so the
        // listener already sees selected as true.
        item.selected = true
        getEvent<AiProfileDetailImageSelectListener>().onImageSelected(item)
    }

    /**
     * This is a plain interface rather than a fun interface, so implementers provide it as an
     * object or a class, not a lambda.
     */
    interface AiProfileDetailImageSelectListener : ItemEventListener {
        fun onImageSelected(image: AiProfileDetailImage)
    }
}
