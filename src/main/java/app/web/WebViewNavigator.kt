package app.web

/**
 * The screen that holds a web view, as its view model reaches it.
 */
interface WebViewNavigator {
    fun reload()
}
