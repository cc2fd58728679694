/*
 * Implemented by the chat screen and handed to holders and their view models, which call it
 * instead of acting themselves. Each event carries either an adapter position or the tapped model
 * object.
 */
package chat

import android.widget.ImageView
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.ContentReport
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.chatroom.model.message.ImageMessageData
import com.evnetra.hellobot.result_image.model.ResultImage

/**
 * What the message holders and their view models hand back to the chat screen: taps on a message's
 * parts (sender, link, image, carousel button, result image, report, skill) and list changes.
 */
interface ChatListener {
    fun onReport(report: ContentReport)

    fun onItemDismissed(position: Int)

    fun onCarouselButtonClick(button: CarouselSlideButtonInfo, slide: CarouselSlideInfo)

    fun onItemPositionChanged(position: Int)

    fun onResultImage(resultImage: ResultImage, retry: Boolean)

    fun onRetry(position: Int)

    /**
     * sender is nullable, so implementers must handle a tap with no known sender.
     */
    fun onSenderClick(sender: MessageSender?)

    fun onUrlClick(url: String)

    /**
     * The tapped ImageView travels with the message data, so the screen can work with the
     * on-screen view itself.
     */
    fun onImageClick(imageMessage: ImageMessageData, imageView: ImageView)

    fun onSkillSelected(type: Int, position: Int, skillName: String)
}
