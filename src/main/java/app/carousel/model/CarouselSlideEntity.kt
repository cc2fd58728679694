package app.carousel.model

import com.evnetra.hellobot.chatroom.model.CarouselSlide
import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType
import com.evnetra.hellobot.chatroom.model.CarouselSlideType

/**
 * One slide of a stored carousel (carousel_slides), keyed by carouselId and seq; index is its
 * place in the carousel (column slideIndex).
 */
class CarouselSlideEntity(
    val carouselId: Long,
    override val index: Int,
    override val seq: Int,
    override val type: CarouselSlideType,
    override val imageUrl: String?,
    override val subText: String?,
    override val chatbotSeq: Int,
    override val fixedMenuSeq: Int,
    override val title: String?,
    override val priceType: CarouselSlidePriceType?,
    override val priceValue: Int,
    override val discountPriceValue: Int,
    override val currency: String?
) : CarouselSlide
