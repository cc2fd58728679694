/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.hybrid

import android.webkit.JavascriptInterface
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.Tracker

internal class AirbridgeJavascriptInterface(
    private val webToken: String,
    private val config: AirbridgeConfig,
    private val tracker: Tracker,
) {
    @JavascriptInterface
    fun getWebToken(): String = webToken

    @JavascriptInterface
    fun trackEvent(payload: String) {}

    @JavascriptInterface
    fun setUser(payload: String) {}
}
