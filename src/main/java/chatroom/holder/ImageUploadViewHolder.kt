/*
 * Shows an image message being uploaded and passes itself, as both ChatListener and ImageListener,
 * to its CardViewModel. bind sets the handler's position and the image path from an
 * ImageUploadMessage; showImage swaps the URL and turns loading on, and setLoading sets the flag
 * directly. Each ChatListener callback is forwarded unchanged to the listener given at
 * construction, so the handler reaches the chat through this holder.
 */
package chatroom.holder

import android.widget.ImageView
import app.audio.ImageListener
import app.card.CardViewModel
import app.databinding.ImageUploadItemBinding
import chat.ChatListener
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.ContentReport
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.chatroom.model.message.ImageMessageData
import com.evnetra.hellobot.chatroom.model.message.ImageUploadMessage
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.result_image.model.ResultImage

class ImageUploadViewHolder(
    private val binding: ImageUploadItemBinding,
    private val listener: ChatListener
) : MessageViewHolder(binding.root, listener), ChatListener, ImageListener {
    /**
     * Receives this holder, so any callback the handler makes lands in the overrides below.
     */
    private val imageHandler = CardViewModel(this)

    init {
        binding.uploadItem = imageHandler
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // The handler gets adapterPosition as it stands, with no one subtracted.
        imageHandler.setPosition(adapterPosition)
        // The cast throws ClassCastException for any item other than ImageUploadMessage, after
        // super.bind has already run.
        imageHandler.setImageUrl((item as ImageUploadMessage).imagePath)
        binding.executePendingBindings()
    }

    fun showImage(url: String?) {
        imageHandler.setImageUrl(url)
        // The URL is set first, then loading is turned on; it stays on until setLoading(false) is
        // called.
        setLoading(true)
    }

    fun setLoading(loading: Boolean) {
        imageHandler.loading = loading
    }

    /** A tap on the picture being uploaded does nothing. */
    override fun onClick() {}

    override fun onReport(report: ContentReport) {
        // Each forwarding override returns the result of the same call on the wrapped listener, so
        // behaviour matches calling that listener directly.
        return listener.onReport(report)
    }

    override fun onItemDismissed(position: Int) {
        return listener.onItemDismissed(position)
    }

    override fun onCarouselButtonClick(button: CarouselSlideButtonInfo, slide: CarouselSlideInfo) {
        return listener.onCarouselButtonClick(button, slide)
    }

    override fun onItemPositionChanged(position: Int) {
        return listener.onItemPositionChanged(position)
    }

    override fun onResultImage(resultImage: ResultImage, retry: Boolean) {
        return listener.onResultImage(resultImage, retry)
    }

    override fun onRetry(position: Int) {
        return listener.onRetry(position)
    }

    override fun onSenderClick(sender: MessageSender?) {
        return listener.onSenderClick(sender)
    }

    override fun onUrlClick(url: String) {
        return listener.onUrlClick(url)
    }

    override fun onImageClick(imageMessage: ImageMessageData, imageView: ImageView) {
        return listener.onImageClick(imageMessage, imageView)
    }

    override fun onSkillSelected(type: Int, position: Int, skillName: String) {
        return listener.onSkillSelected(type, position, skillName)
    }
}
