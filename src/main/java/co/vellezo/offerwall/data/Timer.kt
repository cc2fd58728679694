package co.vellezo.offerwall.data

/**
 * Holds the timers for an event's start and end.
 */
data class Timer(
    val eventStartTimer: EventStartTimer?,
    val eventEndTimer: EventEndTimer?
)
