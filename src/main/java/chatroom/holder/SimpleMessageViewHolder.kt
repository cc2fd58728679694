package chatroom.holder

import app.chatlog.ActionType
import app.databinding.ChatbotCyroLixItemBinding
import app.card.CyroLixViewModel
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import resource.ResourceProvider

/**
 * Holder whose layout is bound to a CyroLixViewModel.
 */
class SimpleMessageViewHolder(
    private val binding: ChatbotCyroLixItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) :
    AbstractMessageViewHolder(binding.root, listener) {

    private val viewModel: CyroLixViewModel

    init {
        val resourceProvider = ResourceProvider.builder.create(context)
        val actionType = ActionType.instance
        viewModel = CyroLixViewModel(resourceProvider, AppSession.instance, messageChecker, listener, actionType)
        binding.report = viewModel
    }

    /**
     * When the view is recycled, the report is requested again through the view model.
     */
    override fun onRecycled() {
        viewModel.onBind()
    }

    override fun onViewAttached() {
        viewModel.clearDisposables()
    }

    /**
     * This holder reads nothing from the item itself. Only pending bindings are flushed so the
     * view model's state is drawn at once.
     */
    override fun bind(item: MessageItem) {
        super.bind(item)
        binding.executePendingBindings()
    }

    override val messageHandler: CyroLixViewModel
        get() = viewModel
}
