package ui.window

/**
 * What a screen tells its view model about its view.
 */
interface ViewModelHolder {
    /** The screen's view is gone: subscriptions made for it end. */
    fun onDestroyView()
}
