/*
 * Shows a gift message row. One GiftMessageViewModel is bound once and fed each GiftMessageUI on
 * bind; it loads gift info when the row attaches and clears its disposables when the row detaches.
 */
package chat.holder

import app.chatlog.ActionType
import app.databinding.MatchingMessageGiftBinding
import app.matching.ui.GiftMessageViewModel
import com.evnetra.hellobot.matching.model.GiftMessageUI
import item.ChatItem

class GiftMessageViewHolder(private val binding: MatchingMessageGiftBinding) : ChatMessageViewHolder(binding.root) {

    private val giftPresenter = GiftMessageViewModel(ActionType.DEFAULT)

    init {
        binding.setMessage(giftPresenter)
    }

    override fun bind(messageItem: ChatItem) {
        val message = messageItem as? GiftMessageUI ?: return
        // Items that are not gifts return early and keep the previous content.
        giftPresenter.sendGiftMessage(message)
        binding.executePendingBindings()
    }

    override fun onAttach() {
        giftPresenter.loadGiftInfo()
    }

    override fun onDetach() {
        giftPresenter.clearDisposables()
    }
}
