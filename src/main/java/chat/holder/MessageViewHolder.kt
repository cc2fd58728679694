/*
 * Shows a system message in the chat list through a SystemMessageViewModel fixed to
 * ActionType.SYSTEM_MESSAGE, which is created once and bound to the layout in init.
 */
package chat.holder

import app.chatlog.ActionType
import app.databinding.MatchingMessageSystemBinding
import app.matching.ui.SystemMessageViewModel
import item.ChatItem
import com.evnetra.hellobot.matching.model.MessageUI

class MessageViewHolder(
        private val binding: MatchingMessageSystemBinding
) : ChatMessageViewHolder(binding.root) {
    private val messageController = SystemMessageViewModel(ActionType.SYSTEM_MESSAGE)

    init {
        binding.messageItem = messageController
    }

    /**
     * Each time the holder attaches, the view model's delete disposable is cleared.
     */
    override fun onAttach() {
        messageController.clearDeleteDisposable()
    }

    override fun bind(messageItem: ChatItem) {
        // Items that are not MessageUI are skipped, leaving the previous content bound.
        val currentMessage = messageItem as? MessageUI ?: return
        messageController.handleMessage(currentMessage)
        binding.executePendingBindings()
    }

}
