/*
 * Merges the share list and chat image callbacks. shareTo defaults to shareImage, so implementers
 * handle a channel pick there and must still supply shareToHome and showToast.
 */
package capture

import app.chat.ChatImageListener
import com.evnetra.hellobot.share.model.ShareChannel
import share.list.ShareContract

/**
 * The capture screen: a picked channel shares the captured image; it can also be posted to the
 * home feed.
 */
interface CaptureListener : ShareContract.Listener, ChatImageListener {
    fun shareImage(channel: ShareChannel)

    override fun shareTo(channel: ShareChannel) = shareImage(channel)

    override fun shareToHome()

    fun showToast(message: String)
}
