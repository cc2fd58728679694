/*
 * Contract for storing a carousel and getting back a long id, and for updating slides and buttons.
 */
package app.carousel.db;

public interface CarouselWriter {

    long insertCarouselReturningId(final Object obj);

    void updateSlide(Object obj);

    void updateButton(Object obj);
}
