/*
 * Callback that a slide's button rows use to report which button was tapped.
 */
package chatroom.listener

import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo

/** Told when a button of a carousel slide is tapped. */
interface CarouselSlideListener {
    fun onSlideButtonClick(button: CarouselSlideButtonInfo)
}
