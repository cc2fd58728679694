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
}
