/*
 * Holds only the database-given id of a stored carousel; it is zero until set.
 */
package app.carousel.model

/**
 * A carousel message as stored in the carousels table: its slides and their buttons point at its
 * id, which the database gives.
 */
class Carousel {
    var id: Long = 0
}
