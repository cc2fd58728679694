/*
 * Matching-screen events: the id of a checked meet-again item, and a changed start flag.
 */
package bus

/**
 * Events of the matching screens.
 */
sealed class RxEvent {
    class MeetAgainItemChecked(val id: String) : RxEvent()

    class MatchingStartChanged(val value: Boolean) : RxEvent()
}
