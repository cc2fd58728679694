/*
 * Shows a ButtonData item in a data-bound button row through a CollectionItemViewModel built from
 * the optional button listener.
 */
package chatroom.holder

import app.card.CollectionItemViewModel
import app.databinding.NormalButtonItemBinding
import app.tarot.ButtonAdapter
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.ButtonItem

class ButtonItemViewHolder(
    private val binding: NormalButtonItemBinding,
    listener: ButtonAdapter.ButtonListener?,
) : ButtonViewHolder(binding.root) {
    private val handler: CollectionItemViewModel = CollectionItemViewModel(listener)

    init {
        binding.item = handler
    }

    override fun bind(item: ButtonItem) {
        // Other ButtonItem kinds leave the row unchanged.
        if (item !is ButtonData) {
            return
        }
        applyMargin(item)
        handler.setButton(item)
        // Flushes bindings now so the row shows the new button on this frame.
        binding.executePendingBindings()
    }
}
