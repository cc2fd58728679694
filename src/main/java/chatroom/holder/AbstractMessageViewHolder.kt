/*
 * Base for message holders that pass their item to an ActionViewModel and tie that handler to the
 * holder's life: bind forwards the item, recycling clears its disposables and attaching calls
 * onBind.
 */
package chatroom.holder

import android.view.View
import app.card.ActionViewModel
import chat.ChatListener
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.UpdateGuideMessage

abstract class AbstractMessageViewHolder(itemView: View, listener: ChatListener)
    : MessageViewHolder(itemView, listener) {

    abstract val messageHandler: ActionViewModel

    override fun bind(item: MessageItem) {
        super.bind(item)

        // Other item kinds get only the base binding.
        if (item !is MessageData && item !is UpdateGuideMessage) {
            return
        }

        // The handler gets one less than adapterPosition, e.g. adapter row 5 is bound as 4.
        val position = adapterPosition - 1
        messageHandler.bind(item, position)
    }

    override fun onRecycled() {
        messageHandler.clearDisposables()
    }

    override fun onViewAttached() {
        messageHandler.onBind()
    }
}
