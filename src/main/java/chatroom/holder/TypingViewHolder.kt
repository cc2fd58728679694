/*
 * Shows the typing indicator: an ActionViewModel built with the session and message checker is
 * bound to the layout, and an animated GIF is loaded into the profile image once, when the holder
 * is created, not on each bind.
 */
package chatroom.holder

import app.card.ActionViewModel
import app.databinding.TypingMessageItemBinding
import chat.ChatListener
import chat.MessageChecker
import com.bumptech.glide.Glide
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import session.AppSession
import resource.ResourceProvider

class TypingViewHolder(
    private val binding: TypingMessageItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) : AbstractMessageViewHolder(binding.root, listener) {
    override val messageHandler: ActionViewModel = ActionViewModel(
        ResourceProvider.builder.build(context),
        AppSession,
        messageChecker,
        listener
    )

    init {
        binding.item = messageHandler
        Glide.with(context)
            .asGif()
            .load(R.drawable.typing)
            .into(binding.profileImage)
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Flushes bindings right after the base class has passed the item to messageHandler.
        binding.executePendingBindings()
    }

}
