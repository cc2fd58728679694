/*
 * Holds one event class that carries the channelId of the reviewed channel.
 */
package app.push2

/**
 * Events of the matching review over AppEventBus.
 */
object LayoutOptions {
    class MatchingReviewCompleted(val channelId: String)
}
