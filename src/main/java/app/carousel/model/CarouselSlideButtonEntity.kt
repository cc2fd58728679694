/*
 * A plain holder for one stored slide button. Every field except id is fixed when the object is
 * built.
 */
package app.carousel.model

import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonType

/**
 * One button of a stored carousel slide (carousel_slide_buttons); index is its place on the slide
 * (column buttonIndex), id is given by the database.
 */
class CarouselSlideButtonEntity(
    val carouselId: Long,
    val slideSeq: Int,
    val index: Int,
    val type: CarouselSlideButtonType,
    val title: String?,
    val linkUrl: String?,
    val chatbotSeq: Int,
    val fixedMenuSeq: Int,
    val blockSeq: Int
) {
    /**
     * Starts at zero, and is mutable so it can take the database-given id after construction.
     */
    var id: Long = 0
}
