/*
 * Reports views and clicks of a placement tracking link to the server through ApiService. A click
 * then opens the returned deeplink, or else the fallback URL, with an ACTION_VIEW intent. Both
 * actions send the device UUID unless incognito is set, in which case the device is null. The
 * suspend click turns ApiException into HttpException. The callback overload of click runs it in a
 * coroutine on the IO dispatcher, and impression runs _impression on the Default dispatcher.
 */
package co.ab180.airbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.device.DeviceInfo
import co.ab180.airbridge.internal.device.UuidProvider
import co.ab180.airbridge.internal.error.ApiException
import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.throwable.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AirbridgePlacement internal constructor(
    private val context: Context,
    private val config: AirbridgeConfig,
    private val apiService: ApiService,
    private val deviceInfo: DeviceInfo,
    private val uuidProvider: UuidProvider,
    private val tracker: Tracker
) {
    /**
     * Sends the "view" event and ignores the response, since an impression opens nothing.
     */
    suspend fun _impression(trackingLink: String?, incognito: Boolean) {
        val device = if (incognito) {
            null
        } else {
            uuidProvider.getUuid()
        }
        apiService.trackPlacement(trackingLink, device, deviceInfo.getUserAgent(), "view", false)
    }

    /**
     * Track impression of the placement.
     */
    fun impression(trackingLink: String?, incognito: Boolean) =
        GlobalScope.launch(Dispatchers.Default) {
            // Any throwable from the request is caught here, so the fire-and-forget job completes
            // without propagating it.
            try {
                _impression(trackingLink, incognito)
            } catch (e: Throwable) {
            }
        }

    /**
     * Track click of the placement and open the landing URL.
     */
    @Throws(HttpException::class)
    suspend fun click(trackingLink: String?, incognito: Boolean): Boolean {
        val device = if (incognito) {
            null
        } else {
            uuidProvider.getUuid()
        }
        try {
            // One response supplies both the deeplink and the fallback URL that are tried below.
            val response = apiService.trackPlacement(trackingLink, device, deviceInfo.getUserAgent(), "server_to_server_click", false)
            // The fallback is only tried when the deeplink fails to open; for example, a null
            // deeplink makes openUrl return false and control falls through to the fallback.
            if (openUrl(response.deeplinkUrl())) {
                // Report the opened deeplink only when the response targets this app.
                if (response.appName() == this.config.name && !response.deeplinkUrl().isNullOrEmpty()) {
                    tracker.trackDeeplink(response.deeplinkUrl())
                }
                return true
            }
            // False when neither URL could be opened, including when both are null or empty.
            return openUrl(response.fallbackUrl())
        } catch (throwable: Throwable) {
            // ApiException becomes HttpException carrying its status code and message, and any
            // other throwable is rethrown unchanged.
            when (throwable) {
                is ApiException -> {
                    throw HttpException(throwable.statusCode(), throwable.message, throwable)
                }
                else -> throw throwable
            }
        }
    }

    /**
     * Track click of the placement and deliver result through callback.
     * Runs asynchronously and returns success or failure through callback.
     */
    fun click(
        trackingLink: String?,
        incognito: Boolean,
        callback: AirbridgeCallback<Boolean>? = null
    ) = GlobalScope.launch(Dispatchers.IO) {
        try {
            // Resolves to the suspend overload because no callback argument is passed.
            val result = click(trackingLink, incognito)
            callback?.onSuccess(result)
            callback?.onComplete()
        } catch (throwable: Throwable) {
            callback?.onFailure(throwable)
        }
    }

    /**
     * Open URL with intent.
     */
    private fun openUrl(targetUrl: String?): Boolean {
        // Empty or null URLs are rejected before building an intent.
        if (targetUrl.isNullOrEmpty()) {
            return false
        }
        // A failing startActivity, such as one with no activity to handle the URI, becomes false
        // so click can try the fallback.
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)).apply {
                // NEW_TASK lets the intent start from a non-Activity context such as the
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            true
        } catch (e: Throwable) {
            false
        }
    }
}
