/*
 * Shows a gift message row. bind passes the ChatbotGiftMessage and a position to a
 * GiftMessageViewModel bound to the layout. Attaching the row starts loadGift, and recycling
 * clears the model's disposables.
 */
package chatroom.holder

import app.card.GiftMessageViewModel
import app.chatlog.ActionType
import resource.ResourceProvider
import app.databinding.MessageItemGiftBinding
import chat.ChatListener
import chat.MessageChecker
import com.evnetra.hellobot.chatroom.model.message.ChatbotGiftMessage
import com.evnetra.hellobot.chatroom.model.message.MessageItem

class ChatbotGiftViewHolder(
    private val binding: MessageItemGiftBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) : MessageViewHolder(binding.root, listener) {
    private val presenter =
        GiftMessageViewModel(
            ResourceProvider.builder.create(binding.root.context),
            messageChecker,
            ActionType.instance,
        )

    init {
        binding.gift = presenter
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Items that are not gift messages return before executePendingBindings, so the layout is
        // not refreshed for them.
        val giftItem = item as? ChatbotGiftMessage ?: return
        // The position passed is one less than adapterPosition; row 3 passes 2.
        presenter.bindGiftMessage(giftItem, adapterPosition - 1)
        binding.executePendingBindings()
    }

    override fun onViewAttached() {
        presenter.loadGift()
    }

    override fun onRecycled() {
        presenter.clearDisposables()
    }
}
