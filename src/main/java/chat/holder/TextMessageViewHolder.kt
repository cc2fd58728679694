package chat.holder

import app.databinding.MatchingMessageMineBinding
import com.evnetra.hellobot.chatroom.model.message.MessageItem

class TextMessageViewHolder(private val binding: MatchingMessageMineBinding) : TimedMessageViewHolder(binding.root) {

    init {
        binding.setViewModel(timeFormatter)
    }

    override fun bind(messageItem: MessageItem) {
        // The base bind must run first so the time formatter holds the new message before the
        // binding refreshes.
        super.bind(messageItem)
        binding.executePendingBindings()
    }
}
