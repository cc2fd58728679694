package chat.holder

import app.databinding.MatchingMessageOtherBinding
import com.evnetra.hellobot.chatroom.model.message.MessageItem

class StickerMessageViewHolder(private val binding: MatchingMessageOtherBinding) : TimedMessageViewHolder(binding.root) {

    init {
        binding.setMessageModel(timeFormatter)
    }

    override fun bind(messageItem: MessageItem) {
        // The base bind must run first so the time formatter holds the new message before the
        // binding refreshes.
        super.bind(messageItem)
        binding.executePendingBindings()
    }
}
