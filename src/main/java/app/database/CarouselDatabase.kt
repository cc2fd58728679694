package app.database

import app.carousel.model.CarouselSlideButtonEntity
import com.evnetra.hellobot.chatroom.model.CarouselSlide
import io.reactivex.Observable

/** The stored slides and slide buttons of a carousel message (carousel_slides, carousel_slide_buttons). */
interface CarouselDatabase {

    /** The carousel's slides in their order. */
    fun getSlides(carouselId: Long): Observable<List<CarouselSlide>>

    /** The buttons of all the carousel's slides in their order; slideSeq tells each one's slide. */
    fun getSlideButtons(carouselId: Long): Observable<List<CarouselSlideButtonEntity>>
}
