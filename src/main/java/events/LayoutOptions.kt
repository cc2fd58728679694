/*
 * A single shared marker object posted once the notification list has loaded.
 */
package events

/**
 * Events of the notification center over AppEventBus.
 */
object LayoutOptions {
    object NotiListLoaded
}
