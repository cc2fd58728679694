/*
 * Shows an image URL in a skill preview row and reports taps on its image button, with the adapter
 * position, to the ItemClickListener.
 */
package app.list.holder

import android.view.View
import app.skill.ui.ItemClickListener
import app.ui.viewholder.BindingViewHolder
import app.databinding.SkillPreviewItemBinding

class ImageViewHolder(
    binding: SkillPreviewItemBinding,
    listener: ItemClickListener
) : BindingViewHolder<SkillPreviewItemBinding>(binding) {

    init {
        // The position is read when the tap happens, so it reflects moves made after binding.
        binding.imageButton.setOnClickListener { view: View ->
            listener.onItemClick(
                adapterPosition,
                view
            )
        }
    }

    fun bindImageUrl(imageUrl: String) {
        binding.imageUrl = imageUrl
    }

    override fun bindItem(item: Any) {
        bindImageUrl(item as String)
    }
}
