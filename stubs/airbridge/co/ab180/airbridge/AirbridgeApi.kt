/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge

import android.app.Activity
import android.app.Application
import android.net.Uri

internal interface AirbridgeInterface {
    fun init(app: Application, config: AirbridgeConfig)

    fun startTracking()

    fun disableSDK()

    fun enableSDK()
}

fun interface OnSuccess<T> {
    fun invoke(result: T)
}

interface AirbridgeLifecycleIntegration {
    fun getDataString(activity: Activity): String?
}

interface OnDeferredDeeplinkReceiveListener {
    fun shouldLaunchReceivedDeferredDeeplink(uri: Uri): Boolean
}

interface OnDeferredDeeplinkDetermineListener {
    fun onLaunchDeterminedDeferredDeeplink()
}

interface OnAttributionResultReceiveListener {
    fun onAttributionResultReceived(result: Map<String, String>)
}

interface AirbridgeUser {
    var id: String?
    var email: String?
    var phone: String?
    val attributes: Map<String, Any>
    val alias: Map<String, String>

    fun setAttribute(key: String, value: String)
    fun setAttribute(key: String, value: Boolean)
    fun setAttribute(key: String, value: Int)
    fun setAttribute(key: String, value: Long)
    fun setAttribute(key: String, value: Float)
    fun removeAttribute(key: String)
    fun clearAttributes()
    fun setAlias(key: String, value: String)
    fun removeAlias(key: String)
    fun clearAlias()
}
