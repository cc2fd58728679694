/*
 * Text message row: the inherited time formatter is bound as the view model, and bindings are
 * flushed after each base bind.
 */
package chat.holder

import app.databinding.MatchingMessageMineBinding
import item.ChatItem

class TextMessageViewHolder(private val binding: MatchingMessageMineBinding) : TimedMessageViewHolder(binding.root) {

    init {
        binding.setViewModel(timeFormatter)
    }

    override fun bind(messageItem: ChatItem) {
        super.bind(messageItem)
        binding.executePendingBindings()
    }
}
