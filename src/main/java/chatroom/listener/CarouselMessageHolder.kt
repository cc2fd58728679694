/*
 * Lets a handler give the carousel row the slides it has loaded, for the row to show.
 */
package chatroom.listener

import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo

/** The carousel row that shows the slides its handler has loaded. */
interface CarouselMessageHolder {

    fun setSlides(slides: List<CarouselSlideInfo>)
}
