/*
 * Shows a user's text message through a StatusListViewModel built from resources, the message
 * checker and the value loader, bound to the layout once at construction.
 */
package chatroom.holder

import app.card.StatusListViewModel
import app.databinding.UserTextItemBinding
import chat.ChatListener
import chat.MessageChecker
import app.audio.MessageValueLoader
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import resource.ResourceProvider

class UserMessageViewHolder(
    private val binding: UserTextItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker,
    messageValueLoader: MessageValueLoader
) : MessageViewHolder(binding.root, listener) {
    private val handler: StatusListViewModel = StatusListViewModel(
        ResourceProvider.builder.build(binding.root.context),
        messageChecker,
        messageValueLoader
    )

    init {
        binding.message = handler
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Items other than UserMessageData get only the base binding and leave the handler holding
        // its previous message.
        if (item !is UserMessageData) {
            return
        }
        // Position is adapterPosition minus one: adapter row 4 is bound as 3.
        handler.bind(item, adapterPosition - 1)
        binding.executePendingBindings()
    }
}
