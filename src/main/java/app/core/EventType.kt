/*
 * Internal event kinds; InternalEvent pairs one with its JSON data.
 */
package app.core

/**
 * Kinds of internal events.
 */
enum class EventType {
    FEED_DISPLAYED,
    GEOFENCE,
    PUSH_ACTION_BUTTON_CLICKED,
    PUSH_STORY_PAGE_CLICK,
}
