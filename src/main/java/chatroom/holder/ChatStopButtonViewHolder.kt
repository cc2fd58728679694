/*
 * Holder for the stop button row: it hands the chat handler to the view when the view is a
 * ChatStopButton, and on bind sets only the right margin from the ButtonStop item.
 */
package chatroom.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.chatroom.utils.ChatHandler
import com.evnetra.hellobot.chatroom.custom.ChatStopButton
import com.evnetra.hellobot.chatroom.model.ButtonItem
import com.evnetra.hellobot.chatroom.model.ButtonStop

class ChatStopButtonViewHolder(itemView: View, chatHandler: ChatHandler?) : ButtonViewHolder(itemView) {
    init {
        if (itemView is ChatStopButton) {
            itemView.setChatHandler(chatHandler)
        }
    }

    override fun bind(item: ButtonItem) {
        if (item !is ButtonStop) {
            return
        }

        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Left, top and bottom margins are kept as they are; reassigning layoutParams makes the
        // view lay out again.
        params.setMargins(params.leftMargin, params.topMargin, item.rightMargin, params.bottomMargin)
        itemView.layoutParams = params
    }
}
