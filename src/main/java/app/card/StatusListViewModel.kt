/*
 * Binds a user's message row. bind takes the divider, grouped and tail flags from MessageChecker
 * by position and stores the item. refresh then adds the value text from MessageValueLoader after
 * the base date. StatusBindingAdapter has two static adapters that pick the top or bottom margin
 * from the same two spacing dimensions.
 */
package app.card

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import chat.MessageChecker
import app.audio.MessageValueLoader
import resource.ResourceProvider

class StatusListViewModel(
        provider: ResourceProvider,
        private val messageChecker: MessageChecker,
        private val messageValueLoader: MessageValueLoader
) : BaseMessageViewModel(provider) {

    val valueText = ObservableField<String>()

    val grouped = ObservableBoolean()

    val showTail = ObservableBoolean()

    fun bind(item: UserMessageData, position: Int) {
        // Storing the item calls refresh before the grouped and tail flags are set below; refresh
        // does not read them.
        super.bindMessage(item, messageChecker.shouldShowDivider(position))
        grouped.set(messageChecker.isGrouped(position))
        showTail.set(messageChecker.shouldShowTail(position))
    }

    override fun refresh() {
        super.refresh()
        // Before any bind, the message is null, and that null is passed to the loader.
        valueText.set(messageValueLoader.loadValueText(message.get()))
    }

    object StatusBindingAdapter {

        /**
         * When show is true, the top margin gets the user-to-user spacing; otherwise it gets the
         * user-to-bot spacing.
         */
        @JvmStatic
        fun applyHorizontalSpacing(view: View, show: Boolean) {
            val context = (view.getContext() ?: return)
            // A view outside a ConstraintLayout, or without params, is left unchanged.
            val params = (view.layoutParams as? ConstraintLayout.LayoutParams) ?: return
            params.topMargin = if (show) {
                context.resources.getDimensionPixelSize(R.dimen.message_margin_between_user_and_user)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.message_margin_between_user_and_bot)
            }
            // Assigning the params back makes the view request a new layout with the new margin.
            view.layoutParams = params
        }

        @JvmStatic
        fun applyBottomMargin(view: View, show: Boolean) {
            val context = (view.getContext() ?: return)
            val params = (view.layoutParams as? ConstraintLayout.LayoutParams) ?: return
            params.bottomMargin = if (show) {
                context.resources.getDimensionPixelSize(R.dimen.message_margin_between_user_and_user)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.message_margin_between_user_and_bot)
            }
            view.layoutParams = params
        }
    }
}
