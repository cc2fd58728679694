/*
 * Sticker message row: binds the inherited time formatter as the message model and applies
 * bindings right after the base bind.
 */
package chat.holder

import app.databinding.MatchingMessageOtherBinding
import item.ChatItem

class StickerMessageViewHolder(private val binding: MatchingMessageOtherBinding) : TimedMessageViewHolder(binding.root) {

    init {
        binding.setMessageModel(timeFormatter)
    }

    override fun bind(messageItem: ChatItem) {
        super.bind(messageItem)
        binding.executePendingBindings()
    }
}
