/*
 * Static helper that hands HTML to WebView.loadDataWithBaseURL with a fixed MIME type, encoding
 * and null URLs.
 */
package app.common.util

import android.webkit.WebView

object WebViewUtils {

    /** Shows html in the web view (nothing for null), read as UTF-8 with no base URL. */
    fun loadHtml(webView: WebView, html: String?) {
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
    }
}
