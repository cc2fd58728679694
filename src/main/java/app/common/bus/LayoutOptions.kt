package app.common.bus

/**
 * Requests to screens over AppEventBus.
 */
object LayoutOptions {
    /** Reload what is shown when next visible. */
    object RefreshRequested
}
