/*
 * Holds app-wide event types; HomeVisibilityChanged inherits value equality on its visible flag.
 */
package eventbus

/**
 * App-wide events over AppEventBus.
 */
object AppEvent {
    class HomeVisibilityChanged(visible: Boolean) : LayoutOptions.AppEvent(visible)

    /** A chat card's image changed. */
    object ImageChanged

    open class BirthDayChanged
}
