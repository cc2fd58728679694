/*
 * Holds observable fields that a data-binding layout reads, and forwards reload, back and forward
 * to the WebViewNavigator. The fields change only when other code sets them.
 */
package web

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.web.WebViewNavigator

/**
 * State of a web page screen for its binding: the title and subtitle shown over the page and
 * whether a request started from the page is running.
 */
open class WebViewModel(private val navigator: WebViewNavigator) : BaseObservable() {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val loading = ObservableBoolean(false)

    fun reload() {
        navigator.reload()
    }

    /** The page's toolbar (title, share link) and the back/forward/reload bar the page may show. */
    val titleField = ObservableField<String>()
    val shareUrlField = ObservableField<String>()
    /**
     * The toolbar, the navigation bar and both arrows start hidden or off.
     */
    val toolbarVisible = ObservableBoolean(false)
    val navigatorVisible = ObservableBoolean(false)
    val canGoBack = ObservableBoolean(false)
    val canGoForward = ObservableBoolean(false)

    fun goBack() = navigator.goBack()

    fun goForward() = navigator.goForward()
}
