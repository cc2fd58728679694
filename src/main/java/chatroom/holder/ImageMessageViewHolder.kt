/*
 * Shows a large chatbot image. bind puts the image URL into the view model's labelState and
 * reshapes the card to the image's width-to-height ratio. A tap on the thumbnail sends the
 * ImageMessageData in itemView.tag and the thumbnail view to the listener.
 */
package chatroom.holder

import androidx.constraintlayout.widget.ConstraintLayout
import app.card.ButtonItemViewModel
import resource.ResourceProvider
import app.databinding.MessageItemChatbotImageBigBinding
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import com.evnetra.hellobot.chatroom.model.message.ImageMessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem

class ImageMessageViewHolder(
    private val binding: MessageItemChatbotImageBigBinding,
    listener: ChatListener,
    messageChecker: MessageChecker,
) : AbstractMessageViewHolder(binding.root, listener) {
    private val presenter =
        ButtonItemViewModel(
            ResourceProvider.builder.create(context),
            AppSession.instance,
            messageChecker,
            listener,
        )

    override val messageHandler: ButtonItemViewModel
        get() = presenter

    init {
        binding.item = messageHandler
        binding.thumbnailImage.setOnClickListener {
            // Taps are ignored unless the tag holds ImageMessageData.
            if (itemView.tag !is ImageMessageData) return@setOnClickListener
            listener.onImageClick(itemView.tag as ImageMessageData, binding.thumbnailImage)
        }
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Non-image items return before the ratio is set and the bindings are applied.
        val imageMessage = item as? ImageMessageData ?: return

        presenter.labelState.set(imageMessage.imageUrl)

        // adjust image view ratio
        (binding.cardView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.dimensionRatio = "${imageMessage.width}:${imageMessage.height}"
            // Setting the params again makes the view lay out anew, so the new ratio takes effect.
            binding.cardView.layoutParams = params
        }
        binding.executePendingBindings()
    }
}
