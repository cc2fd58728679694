/*
 * Renders a chatbot text message row with linkified text and an optional link preview. bind gets
 * the value text from the action handler, flushes the bindings and then adds links. For a
 * MetadataMessage that has an embedded URL, bind shows the URL in place of the time label. It then
 * shows the cached title and image through showMetadata, or starts a MetadataLoadTask to fetch
 * them. Clicks act on itemView.tag.
 */
package chatroom.holder

import android.text.util.Linkify
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.MessageType
import com.evnetra.hellobot.chatroom.model.message.MetadataMessage
import app.card.ChatbotTextMessage
import app.databinding.ChatbotTextMessageBinding
import app.image.RoundedImageTarget
import app.tarot.MessageAdapter.ChatActionHandler
import session.AppSession
import chat.ChatListener
import chat.MessageChecker
import app.audio.MessageValueLoader
import chat.MetadataLoadTask
import util.ChatUtils
import resource.ResourceProvider

class TextMessageViewHolder(
    private val binding: ChatbotTextMessageBinding,
    listener: ChatListener,
    messageChecker: MessageChecker,
    messageValueLoader: MessageValueLoader,
    private val actionHandler: ChatActionHandler
) :
    AbstractMessageViewHolder(binding.root, listener) {

    private val viewModel: ChatbotTextMessage = ChatbotTextMessage(
            ResourceProvider.builder.create(context),
            AppSession.instance,
            messageChecker,
            listener,
            messageValueLoader
    )

    /**
     * Preview images are bounded to three fifths of the screen width, with the integer division
     * done before the float conversion. On a 1080 px screen this gives 1080 * 3 / 5 = 648.
     */
    private val maxImageWidth = (ChatUtils.getScreenWidth(context) * 3 / 5).toFloat()
    /**
     * The height keeps a 61:108 ratio to the width, so a width of 648 gives 648 * 61 / 108 =
     * 366.0.
     */
    private val maxImageHeight = maxImageWidth * 61 / 108
    private val resources = ResourceProvider.builder.create(context).resources

    init {
        binding.chatbotMessage = viewModel
        binding.messageText.setLinkTextColor(ContextCompat.getColor(context, R.color.link_highlight))
        binding.imageContainer.setOnClickListener {
            // Clicks are forwarded only when the tag holds a MessageData. The time and message
            // views are passed along with it.
            if (itemView.tag !is MessageData) {
                return@setOnClickListener
            }

            actionHandler.onMessageTextClick(itemView.tag as MessageData, binding.timeText, binding.messageText)
        }
        binding.messageLayout.setOnClickListener {
            // The click does nothing unless the tag is a MetadataMessage that carries a non-null
            // embedded URL.
            if (itemView.tag !is MetadataMessage) {
                return@setOnClickListener
            }

            val url = (itemView.tag as MetadataMessage).embeddedUrl ?: return@setOnClickListener

            listener.onUrlClick(url)
        }
    }

    override fun bind(item: MessageItem) {
        super.bind(item)

        if (item !is MessageData) {
            return
        }

        // Only Question and Text messages get the value text, links and preview. Other message
        // types stop after the base binding.
        if (item.type != MessageType.Question && item.type != MessageType.Text) {
            return
        }

        viewModel.valueText.set(actionHandler.getMessageValue(adapterPosition - 1, item))
        binding.messageText.isSelected = false
        // Links are added after the value is bound, so Linkify scans the new text.
        binding.executePendingBindings()
        Linkify.addLinks(binding.messageText, Linkify.ALL)
        // A recycled link preview row gets its time label back and drops the old URL.
        binding.timeText.visibility = View.VISIBLE
        binding.dateText.text = null

        if (item !is MetadataMessage) {
            return
        }

        val url = item.embeddedUrl ?: return

        // INVISIBLE hides the time label but keeps its space, while the URL takes its place in the
        // date text.
        binding.timeText.visibility = View.INVISIBLE
        binding.dateText.text = url

        // Metadata that is already loaded is shown at once. Otherwise a MetadataLoadTask is
        // started with this holder, the item and its position, and it is handed the URL to fetch.
        if (item.isLoaded) {
            showMetadata(Pair(item.metadataTitle, item.metadataImageUrl))
        } else {
            MetadataLoadTask(this, item, adapterPosition).execute(url)
        }
    }

    override val messageHandler: ChatbotTextMessage
        get() = viewModel


    /**
     * A null title shows the empty-metadata string. The image at the second value is loaded
     * through Glide into a RoundedImageTarget, which is bounded by maxImageWidth and
     * maxImageHeight.
     */
    fun showMetadata(metadata: Pair<String?, String?>) {
        if (metadata.first == null) {
            binding.countText.setText(R.string.chatroom_screen_description_metadata_empty)
        } else {
            binding.countText.text = metadata.first
        }

        val requestOptions = RequestOptions().placeholder(R.drawable.img_metadata_empty)

        Glide.with(context.applicationContext).asBitmap().load(metadata.second).apply(requestOptions).into(
            RoundedImageTarget(
                binding.bubbleImage, maxImageWidth,
                maxImageHeight,
                resources.getDimension(R.dimen.message_rounded_corner_radius),
                false, true, false, false
            )
        )
    }

    /**
     * Resets the preview to the empty-metadata text and image.
     */
    fun clearMetadata() {
        binding.countText.setText(R.string.chatroom_screen_description_metadata_empty)
        binding.bubbleImage.setImageResource(R.drawable.img_metadata_empty)
    }
}
