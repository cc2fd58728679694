/*
 * Shows a chatbot update notice row backed by an ActionViewModel, which is created once in init
 * and set on the binding as its update model. The row's update button opens help through
 * ChatUtils.openHelp. bind runs the base binding and then flushes the pending data bindings right
 * away.
 */
package chatroom.holder

import app.card.ActionViewModel
import app.databinding.MessageItemChatbotUpdateBinding
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import util.ChatUtils
import resource.ResourceProvider

class NoticeViewHolder(private val binding: MessageItemChatbotUpdateBinding, listener: ChatListener, messageChecker: MessageChecker) :
    AbstractMessageViewHolder(binding.root, listener) {

    private val viewModel: ActionViewModel

    init {
        val resourceProvider = ResourceProvider.builder.create(context)
        viewModel = ActionViewModel(resourceProvider, AppSession.instance, messageChecker, listener)
        binding.setUpdateModel(viewModel)
        binding.updateButton.setOnClickListener {
            // The clicked view's context is passed to openHelp, and the elvis return skips the
            // call when that context is null.
            val activity = it.context ?: return@setOnClickListener

            ChatUtils.openHelp(activity)
        }
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        binding.executePendingBindings()
    }

    override val messageHandler: ActionViewModel
        get() = viewModel
}
