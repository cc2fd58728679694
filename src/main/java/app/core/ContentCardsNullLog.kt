/*
 * Supplies the message logged when the content cards update event is null.
 */
package app.core

object ContentCardsNullLog : Function0<String> {
    override fun invoke(): String = "The ContentCardsUpdatedEvent was null. Returning the default value for the unviewed card count."
}
