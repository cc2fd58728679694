/*
 * Binds a chatbot result-image message row to an ActionChatViewModel that is built once per holder
 * in init and set on the binding. Attaching the view calls onBind on the model, and recycling
 * clears the model's disposables. bind runs the base binding and then flushes the pending data
 * bindings.
 */
package chatroom.holder

import app.chatlog.ActionType
import app.card.ActionChatViewModel
import app.databinding.MessageItemChatbotResultImageBinding
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import resource.ResourceProvider

class ActionViewHolder(
    private val binding: MessageItemChatbotResultImageBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) :
    AbstractMessageViewHolder(binding.root, listener) {

    private val viewModel: ActionChatViewModel
    private val actionType = ActionType.instance

    init {
        val resourceProvider = ResourceProvider.builder.create(context)
        viewModel = ActionChatViewModel(resourceProvider, AppSession.instance, messageChecker, listener, actionType)
        binding.viewModel = viewModel
    }

    /**
     * When the view is attached, the chat is requested again through the view model.
     */
    override fun onViewAttached() {
        viewModel.onBind()
    }

    /**
     * Pairs with onViewAttached: the view model's disposables are cleared when the row is
     * recycled, before the holder is reused for another message.
     */
    override fun onRecycled() {
        viewModel.clearDisposables()
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // executePendingBindings applies the binding changes now instead of on the next frame, so
        // a reused row does not briefly show the previous message's values.
        binding.executePendingBindings()
    }

    override val messageHandler: ActionChatViewModel
        get() = viewModel
}
