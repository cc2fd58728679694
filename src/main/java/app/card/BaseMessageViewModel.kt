/*
 * Holds the message item shared by chat message rows, along with its date text and divider flag.
 * The change observer set up in init calls refresh whenever bindMessage stores a different item.
 * Subclasses override refresh to derive their own fields from the item and call super first.
 */
package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import resource.ResourceProvider
import app.common.util.formatDateWithPattern
import app.common.util.observeChange

abstract class BaseMessageViewModel(
        protected val provider: ResourceProvider
) : DisposableViewModelBase() {

    protected val message = ObservableField<MessageItem>()

    val dateText = ObservableField<String>()

    val showDivider = ObservableBoolean()

    fun bindMessage(item: MessageItem, divider: Boolean) {
        // ObservableField notifies only when the instance differs, so binding the same item again
        // does not call refresh.
        message.set(item)
        showDivider.set(divider)
    }

    init {
        observeChange(message) { refresh() }
    }

    open fun refresh() {
        dateText.set(
                message.get()?.createdAt?.formatDateWithPattern(provider.context.getString(R.string.chatroom_screen_label_message_date_format))
        )
    }
}
