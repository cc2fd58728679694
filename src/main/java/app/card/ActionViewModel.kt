/*
 * Adds the sender's name, profile picture and the message time to a chat message row. bind must
 * come before onBind: it stores the sender that MessageChecker gives for the adapter position,
 * along with the divider and profile flags. onBind shows that sender and, only for a Hellobot
 * chatbot with a sequence number, follows the cache so later chatbot data replaces the name and
 * picture on the main thread. refresh adds the time text next to the base date.
 */
package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import chat.ChatListener
import chat.MessageChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import resource.ResourceProvider
import cache.store.CacheStore
import app.common.util.formatDateWithPattern
import app.common.util.subscribeObservable

open class ActionViewModel(
        provider: ResourceProvider,
        private val cache: CacheStore,
        private val messageChecker: MessageChecker,
        private val listener: ChatListener
) : BaseMessageViewModel(provider) {

    val profileUrl = ObservableField<String>()

    val senderName = ObservableField<String>()

    val timeText = ObservableField<String>()

    val showProfile = ObservableBoolean()

    /**
     * Kept from the last bind so onBind and sender clicks use the sender of the current position.
     */
    private var sender: MessageSender? = null

    fun bind(item: MessageItem, position: Int) {
        sender = messageChecker.getSender(position)
        bindMessage(item, messageChecker.shouldShowDivider(position))
        showProfile.set(messageChecker.shouldShowProfile(position))
    }

    fun onSenderClick() {
        listener.onSenderClick(sender)
    }

    open fun onBind() {
        senderName.set(sender?.name)
        profileUrl.set(sender?.profileUrl)
        // Drops the cache subscription of an earlier binding, so a recycled row doesn't take
        // another chatbot's name or picture.
        clearDisposables()
        // Any other sender type keeps the values set above.
        if (sender?.type != MessageData.SenderType.Chatbot.Hellobot) return
        sender?.chatbotSeq?.let {
            cache.observeChatbot(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeObservable { data ->
                        senderName.set(data.name)
                        profileUrl.set(data.profileUrl)
                    }
                    .apply {
                        this.addTo(disposables)
                    }
        }
    }

    override fun refresh() {
        // The base sets the date first; a null creation time leaves both texts null.
        super.refresh()
        timeText.set(
                message.get()?.createdAt?.formatDateWithPattern(provider.context.getString(R.string.chatroom_screen_label_time_format))
        )
    }
}
