/*
 * Shows a chatbot image message in a card sized to the image's aspect ratio. One
 * ButtonItemViewModel serves the layout and is also returned as messageHandler to
 * AbstractMessageViewHolder, and it carries the image URL in labelState. bind lets the base class
 * bind the message first. Then, for ImageMessageData only, it sets the URL and ratio and flushes
 * bindings. Taps on the image read the item back from itemView.tag and pass it, with the image
 * view, to the ChatListener.
 */
package chatroom.holder

import androidx.constraintlayout.widget.ConstraintLayout
import app.card.ButtonItemViewModel
import app.databinding.MessageItemChatbotImageBinding
import com.evnetra.hellobot.chatroom.model.message.ImageMessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import resource.ResourceProvider

/**
 * Holder for image messages. Items that are not ImageMessageData leave the previous image and
 * ratio in place.
 */
class ChatbotImageMessageViewHolder(
    private val binding: MessageItemChatbotImageBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) :
    AbstractMessageViewHolder(binding.root, listener) {

    /**
     * Built once in init and kept for the holder's life; the layout is bound to it before any bind
     * call.
     */
    private val viewModel: ButtonItemViewModel


    init {
        val resourceProvider = ResourceProvider.builder.create(context)
        viewModel = ButtonItemViewModel(
            resourceProvider,
            AppSession.instance,
            messageChecker,
            listener
        )
        binding.setMessage(viewModel)
        binding.imageView.setOnClickListener {
            // The tag is set outside this class, so a click before any image item is bound is
            // ignored.
            if (itemView.tag !is ImageMessageData) {
                return@setOnClickListener
            }

            listener.onImageClick(itemView.tag as ImageMessageData, binding.imageView)
        }
    }

    override fun bind(item: MessageItem) {
        // The base class binds every item, including ones the image check below returns early for.
        super.bind(item)
        if (item !is ImageMessageData) {
            return
        }
        // The image URL is handed to the view model through labelState, the field the layout
        // binding reads.
        viewModel.labelState.set(item.imageUrl)

        val layoutParams = binding.cardView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Reassigning layoutParams makes the card request a new layout, so the ratio takes
            // effect. For example, width 1080 and height 720 give "1080:720".
            binding.cardView.layoutParams = layoutParams.apply {
                dimensionRatio = "${item.width}:${item.height}"
            }
        }


        // Bindings are flushed now so the recycled view shows this item at once, not on the next
        // frame.
        binding.executePendingBindings()
    }

    override val messageHandler: ButtonItemViewModel
        get() = viewModel
}
