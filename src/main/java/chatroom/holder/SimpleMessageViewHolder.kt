/*
 * Binds a relation report row to a RelationReportViewModel, which is built once per holder with
 * the shared ActionType instance and the app session. Attaching the view calls onBind on the
 * model, and recycling clears the model's disposables. bind flushes the pending data bindings
 * after the base class has bound the item.
 */
package chatroom.holder

import app.chatlog.ActionType
import app.databinding.ChatbotRelationReportItemBinding
import app.card.RelationReportViewModel
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import resource.ResourceProvider

class SimpleMessageViewHolder(
    private val binding: ChatbotRelationReportItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) :
    AbstractMessageViewHolder(binding.root, listener) {

    private val viewModel: RelationReportViewModel

    init {
        val resourceProvider = ResourceProvider.builder.create(context)
        val actionType = ActionType.instance
        viewModel = RelationReportViewModel(resourceProvider, AppSession.instance, messageChecker, listener, actionType)
        binding.report = viewModel
    }

    /**
     * When the view is attached, the report is requested again through the view model.
     */
    override fun onViewAttached() {
        viewModel.onBind()
    }

    /**
     * Clears the view model's disposables when the row is recycled, before the holder is reused
     * for another message.
     */
    override fun onRecycled() {
        viewModel.clearDisposables()
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Applies the binding changes at once, so the report shows the new item's values without
        // waiting a frame.
        binding.executePendingBindings()
    }

    override val messageHandler: RelationReportViewModel
        get() = viewModel
}
