package chat.holder

import app.databinding.MatchingMessageBinding
import com.evnetra.hellobot.chatroom.model.message.MessageItem

class ImageMessageViewHolder(private val binding: MatchingMessageBinding) : TimedMessageViewHolder(binding.root) {

    init {
        binding.setMatchingMessage(timeFormatter)
    }

    override fun bind(messageItem: MessageItem) {
        // The base bind must run first so the time formatter holds the new message before the
        // binding refreshes.
        super.bind(messageItem)
        binding.executePendingBindings()
    }
}
