package co.vellezo.offerwall.data

/**
 * The timer an ad shows before its event starts (Timer.eventStartTimer); the server sends it, the
 * SDK reads nothing of it yet.
 */
class EventStartTimer
