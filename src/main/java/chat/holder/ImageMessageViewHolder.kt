/*
 * Image message row: binds the inherited time formatter as its variable and flushes the binding
 * after the base bind.
 */
package chat.holder

import app.databinding.MatchingMessageBinding
import item.ChatItem

class ImageMessageViewHolder(private val binding: MatchingMessageBinding) : TimedMessageViewHolder(binding.root) {

    init {
        binding.setMatchingMessage(timeFormatter)
    }

    override fun bind(messageItem: ChatItem) {
        super.bind(messageItem)
        binding.executePendingBindings()
    }
}
