/*
 * Shows a chat date divider. One LabelViewModel, holding the localized date format, is bound once
 * in init, and each bind only sets its timestamp.
 */
package chat.holder

import app.matching.ui.LabelViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.model.MessageDate
import app.databinding.MatchingMessageDateBinding
import item.ChatItem

class DateMessageViewHolder(private val binding: MatchingMessageDateBinding) : ChatMessageViewHolder(binding.root) {

    private val dateFormatter = LabelViewModel(itemView.context.getString(R.string.chatroom_screen_label_message_date_format))

    init {
        binding.setItem(dateFormatter)
    }

    override fun bind(messageItem: ChatItem) {
        val message = messageItem as? MessageDate ?: return
        dateFormatter.setTimestamp(message.date)
        // Applies the change immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
