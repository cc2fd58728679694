/*
 * Exposes device identifiers, install referrer details and attribution results by delegating to an
 * injected UUID provider, JSON parser and attribution manager, and keeps device aliases through
 * user preferences. Each query has a suspend form that returns the value directly and a callback
 * form that runs that same suspend form in a GlobalScope coroutine on Dispatchers.IO. Store
 * referrer results are copied field by field into ReferrerDetails, while a missing advertising ID
 * is replaced by a default value instead of null. The class holds no state of its own beyond its
 * four collaborators.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.AttributionManager
import co.ab180.airbridge.internal.device.JsonParser
import co.ab180.airbridge.internal.device.UuidProvider
import co.ab180.airbridge.internal.storage.preference.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AirbridgeDeviceInfoImpl(
    private val uuidProvider: UuidProvider,
    private val referrerInfo: JsonParser,
    private val attribution: AttributionManager,
    private val preferences: UserPreferences,
) : AirbridgeDeviceInfo {

    override suspend fun getAttributionResult(): Map<String, String> {
        return attribution.getAttributionResult()
    }

    /**
     * Yields null when the parser has no Galaxy Store referrer; otherwise the three fields are
     * copied unchanged into ReferrerDetails. The Google, Huawei and One Store methods below follow
     * the same pattern with their own parser call.
     */
    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getGalaxyStoreReferrer()?.let {
            ReferrerDetails(
                installReferrer = it.installReferrer,
                referrerClickTimestampSeconds = it.referrerClickTimestampSeconds,
                installBeginTimestampSeconds = it.installBeginTimestampSeconds,
            )
        }
    }

    /**
     * A null result from the provider becomes an empty id with limitAdTrackingEnabled false, so
     * callers always receive a non-null AdvertisingIdInfo; the Huawei variant below applies the
     * same defaults.
     */
    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        with(uuidProvider.getGoogleAdvertisingId()) {
            return AdvertisingIdInfo(
                id = this?.id ?: "",
                limitAdTrackingEnabled = this?.limitAdTrackingEnabled ?: false,
            )
        }
    }

    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getGoogleReferrer()?.let {
            ReferrerDetails(
                installReferrer = it.installReferrer,
                referrerClickTimestampSeconds = it.referrerClickTimestampSeconds,
                installBeginTimestampSeconds = it.installBeginTimestampSeconds,
            )
        }
    }

    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        with(uuidProvider.getHuaweiAdvertisingId()) {
            return AdvertisingIdInfo(
                id = this?.id ?: "",
                limitAdTrackingEnabled = this?.limitAdTrackingEnabled ?: false,
            )
        }
    }

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getHuaweiReferrer()?.let {
            ReferrerDetails(
                installReferrer = it.installReferrer,
                referrerClickTimestampSeconds = it.referrerClickTimestampSeconds,
                installBeginTimestampSeconds = it.installBeginTimestampSeconds,
            )
        }
    }

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        return referrerInfo.getOneStoreReferrer()?.let {
            ReferrerDetails(
                installReferrer = it.installReferrer,
                referrerClickTimestampSeconds = it.referrerClickTimestampSeconds,
                installBeginTimestampSeconds = it.installBeginTimestampSeconds,
            )
        }
    }

    override suspend fun getUUID(): String {
        return uuidProvider.getUUID()
    }

    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>) {
        // Returns at once, and the work runs later on the IO dispatcher in GlobalScope, so it is
        // not bound to any caller's lifecycle. onComplete runs only after onSuccess returns. Every
        // callback overload below uses this same sequence.
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getAttributionResult())
            callback.onComplete()
        }
    }

    /**
     * The value handed to onSuccess can be null when the parser finds no Galaxy Store referrer,
     * and the same holds for the other referrer callbacks.
     */
    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getGalaxyStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getGoogleAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getGoogleInstallReferrerDetails())
            callback.onComplete()
        }
    }

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getHuaweiAdvertisingIdInfo())
            callback.onComplete()
        }
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getHuaweiInstallReferrerDetails())
            callback.onComplete()
        }
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getOneStoreInstallReferrerDetails())
            callback.onComplete()
        }
    }

    override fun getUUID(callback: AirbridgeCallback<String>) {
        GlobalScope.launch(Dispatchers.IO) {
            callback.onSuccess(getUUID())
            callback.onComplete()
        }
    }

    /**
     * Alias changes go straight to UserPreferences without launching a coroutine, unlike the
     * queries above.
     */
    override fun clearDeviceAlias() {
        preferences.clearDeviceAlias()
    }

    /**
     * Read through the provider on each access; this class caches nothing.
     */
    override val airbridgeGeneratedUUID: String
        get() = uuidProvider.getAirbridgeGeneratedUUID()

    override fun removeDeviceAlias(key: String) {
        preferences.removeDeviceAlias(key)
    }

    override fun setDeviceAlias(key: String, value: String) {
        preferences.setDeviceAlias(key, value)
    }
}
