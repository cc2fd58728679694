/*
 * Shows one shortcut tag as a chip whose background and text colour follow its selected flag, and
 * reports taps to the list's listener. On a click it sends a copy of the item with selected set to
 * true and leaves the bound item unchanged, so the receiver decides how selection changes. The
 * listener passed in must implement OnShortCutClickListener, or the first tap throws
 * ClassCastException. The diff callback matches items only when they are the same object, then
 * compares tag and selection.
 */
package app.exhibition.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShortcutItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.exhibition.model.ExhibitUIItem
import listener.ItemEventListener

class ShortCutViewHolder(
    private val binding: ShortcutItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    fun bindShortCut(item: ExhibitUIItem.ShortCut) {
        updateViews(item)
    }

    private fun updateViews(cut: ExhibitUIItem.ShortCut) {
        binding.tvShortcut.text = cut.shortCutTag

        // The context comes from the base holder and may be null. When it is, the text is still
        // set but the chip styling is left as it was.
        val context = this.context
        if (context != null) {
            // Set the background based on whether the item is selected
            if (cut.selected) {
                binding.tvShortcut.setBackgroundResource(R.drawable.rounded_box_24_black)
                binding.tvShortcut.setTextColor(context.getColor(R.color.white))
            } else {
                binding.tvShortcut.setBackgroundResource(R.drawable.rounded_box_24_gray200_line)
                binding.tvShortcut.setTextColor(context.getColor(R.color.gray_700))
            }
        }
        // The click listener is replaced on each bind, so it always sends the item bound last.
        binding.root.setOnClickListener {
            (eventListener as OnShortCutClickListener).onShortCutClick(
                cut.copy(selected = true)
            )
        }
    }

    interface OnShortCutClickListener : ItemEventListener {
        fun onShortCutClick(shortCut: ExhibitUIItem.ShortCut)
    }

    override fun bind(item: Any) {
        bindShortCut(item as ExhibitUIItem.ShortCut)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ExhibitUIItem.ShortCut>() {
            override fun areItemsTheSame(
                oldItem: ExhibitUIItem.ShortCut,
                newItem: ExhibitUIItem.ShortCut
            ) = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: ExhibitUIItem.ShortCut,
                newItem: ExhibitUIItem.ShortCut
            ) = oldItem.shortCutTag == newItem.shortCutTag && oldItem.selected == newItem.selected
        }

        /**
         * The pool argument is ignored because a shortcut has no nested list.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ShortCutViewHolder =
            { parent, event, _ ->
                val binding =
                    ShortcutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ShortCutViewHolder(binding, event)
            }
    }
}
