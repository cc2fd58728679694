/*
 * Backs one ad card in the chat list. A NativeAdViewModel holds the bound ad and its item, and an
 * adVisible flag is exposed for data binding. bindAd and setScrollPosition both recompute that
 * flag by asking the MessageChecker whether the stored list position is visible. The position
 * stays -1 until setScrollPosition is called. Binding an ad also keeps the list pinned to the
 * bottom when the ScrollHandler reports it is already there. The static formatAdLabel helper fills
 * a TextView label from one of two string resources, chosen by isFromUser.
 */
package app.card

import ads.NativeAdViewModel
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import chat.ChatListener
import chat.MessageChecker
import chatroom.listener.ScrollHandler
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.ads.model.HellobotAd
import com.evnetra.hellobot.util.ads.model.HellobotAdItem
import resource.ResourceProvider
import session.AppSession

class AdMessageViewModel(
    provider: ResourceProvider,
    private val messageChecker: MessageChecker,
    listener: ChatListener,
    private val scrollHandler: ScrollHandler
) : ActionViewModel(provider, AppSession, messageChecker, listener) {

    val adHolder = NativeAdViewModel()

    val adItem: HellobotAdItem<*>?
        get() = adHolder.item.get()

    val adVisible = ObservableBoolean()

    /**
     * Starts at -1 and is passed unchanged to scrollToPosition and isVisibleAt until a real
     * position is set.
     */
    private var scrollPosition = -1

    fun scrollToAd() {
        messageChecker.scrollToPosition(scrollPosition)
    }

    fun bindAd(hellobotAd: HellobotAd<*>) {
        adHolder.bindHellobotAd(hellobotAd)
        adVisible.set(messageChecker.isVisibleAt(scrollPosition))

        // The list is scrolled only if the handler, called with false, reports it already at the
        // bottom, so a list scrolled upward stays where it is.
        if (scrollHandler.isAtBottom(false)) {
            scrollHandler.scrollToBottom()
        }
    }

    fun setScrollPosition(value: Int) {
        scrollPosition = value
        adVisible.set(messageChecker.isVisibleAt(scrollPosition))
    }

    fun setAdItem(adItem: HellobotAdItem<*>?) {
        adHolder.item.set(adItem)
    }

    /** The close button hides itself; the ad stays in the list. */
    fun onCloseClick() {
        adVisible.set(false)
    }

    companion object {

        @JvmStatic
        fun formatAdLabel(
            textView: TextView,
            messageAd: String?,
            isFromUser: Boolean
        ) {
            // When the view has no context, the method returns and the label is left unchanged.
            val context = textView.context
                ?: return

            textView.text = if (isFromUser) {
                context.getString(R.string.chatroom_screen_label_ad_enter, messageAd)
            } else {
                context.getString(R.string.chatroom_screen_label_ad_exit, messageAd)
            }
        }
    }
}
