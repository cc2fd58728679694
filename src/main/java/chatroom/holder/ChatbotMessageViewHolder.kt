package chatroom.holder

import app.card.ContentReportHandler
import app.chatlog.ActionType
import resource.ResourceProvider
import app.databinding.ChatbotContentReportItemBinding
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import com.evnetra.hellobot.chatroom.model.message.MessageItem

/**
 * Chatbot message row with content reporting.
 */
class ChatbotMessageViewHolder(
    private val binding: ChatbotContentReportItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) : AbstractMessageViewHolder(binding.root, listener) {

    private val presenter = ContentReportHandler(
        ResourceProvider.builder.create(context),
        AppSession.instance,
        messageChecker,
        listener,
        ActionType.instance,
    )

    override val messageHandler: ContentReportHandler
        get() = presenter

    init {
        binding.item = messageHandler
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        binding.executePendingBindings()
    }

    /**
     * Work is restarted on attach; disposables are cleared in onRecycled, which the adapter calls
     * when the row is detached, so a row that comes back starts its work again.
     */
    override fun onViewAttached() {
        messageHandler.onBind()
    }

    override fun onRecycled() {
        messageHandler.clearDisposables()
    }
}
