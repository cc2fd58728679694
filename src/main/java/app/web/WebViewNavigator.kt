/*
 * Only reload must be implemented; goBack, goForward and onHistoryUpdated do nothing by default.
 */
package app.web

/**
 * The screen that holds a web view, as its view model reaches it.
 */
interface WebViewNavigator {
    fun reload()

    fun goBack() {}

    fun goForward() {}

    /** The page's history changed (a new page or a step back/forward). */
    fun onHistoryUpdated(url: String?) {}
}
