/*
 * Shows a description row in the notification list. It passes the item's text resource id to the
 * data-binding layout, and the companion supplies a factory and diff rules for the list adapter.
 */
package app.notice.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.notiCenter.model.NotiItem
import app.databinding.NotiCenterDescriptionItemBinding
import listener.ItemEventListener

class NotiDescriptionViewHolder(
    private val binding: NotiCenterDescriptionItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<NotiItem.NotiDescriptionItem>(
    binding.root,
    event
) {
    private fun renderDescription(item: NotiItem.NotiDescriptionItem) {
        binding.run {
            // The text resource id goes into the layout variable named position, and the layout
            // resolves what is displayed.
            setPosition(item.textRes)
        }
    }

    override fun bind(item: NotiItem.NotiDescriptionItem) {
        renderDescription(item)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, as a RecyclerView requires. The pool argument
         * is not used.
         */
        val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> NotiDescriptionViewHolder = { parent, event, _ ->
            NotiDescriptionViewHolder(NotiCenterDescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotiItem.NotiDescriptionItem>() {
            // The text resource id is the identity, so two rows sharing one id count as the same
            // item.
            override fun areItemsTheSame(oldItem: NotiItem.NotiDescriptionItem, newItem: NotiItem.NotiDescriptionItem) =
                oldItem.textRes == newItem.textRes

            // Full equality decides whether an item that matched by id is rebound, for example
            // when another field differs.
            override fun areContentsTheSame(oldItem: NotiItem.NotiDescriptionItem, newItem: NotiItem.NotiDescriptionItem) =
                oldItem == newItem
        }
    }
}
