package app.carousel.model

import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType
import com.evnetra.hellobot.chatroom.model.CarouselSlideType

/**
 * One slide of a stored carousel (carousel_slides), keyed by carouselId and seq; index is its
 * place in the carousel (column slideIndex).
 */
class CarouselSlide2(
    val carouselId: Long,
    val index: Int,
    val seq: Int,
    val type: CarouselSlideType,
    val imageUrl: String?,
    val subText: String?,
    val chatbotSeq: Int,
    val tordaVelSeq: Int,
    val title: String?,
    val priceType: CarouselSlidePriceType?,
    val priceValue: Int,
    val discountPriceValue: Int,
    val currency: String?
)
