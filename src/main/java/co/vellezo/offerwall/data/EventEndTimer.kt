package co.vellezo.offerwall.data

/**
 * The timer an ad shows until its event ends (Timer.eventEndTimer); the server sends it, the SDK
 * reads nothing of it yet.
 */
class EventEndTimer
