/*
 * Base for timed message rows. It owns one CardViewModel with the localized time format, which
 * subclasses bind to their layouts; user observation starts on attach and stops on detach.
 */
package chat.holder

import android.view.View
import app.chatlog.ActionType
import app.matching.ui.CardViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.model.MessageUI
import item.ChatItem

abstract class TimedMessageViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {

    val timeFormatter = CardViewModel(ActionType.DEFAULT, itemView.context.getString(R.string.chatroom_screen_label_time_format))

    override fun bind(messageItem: ChatItem) {
        // Items that are not MessageUI are ignored.
        val message = messageItem as? MessageUI ?: return
        timeFormatter.sendMessage(message)
    }

    override fun onAttach() {
        timeFormatter.observeUser()
    }

    override fun onDetach() {
        timeFormatter.clearSubscription()
    }
}
