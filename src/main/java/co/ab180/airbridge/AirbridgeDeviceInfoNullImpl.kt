/*
 * Answers device info requests with no effect while the SDK is disabled, since
 * Airbridge.getDeviceInfo returns this class then. Callback variants never invoke their callbacks,
 * suspend variants return at once with empty or null results, and alias calls made through
 * Airbridge do nothing.
 */
package co.ab180.airbridge

internal class AirbridgeDeviceInfoNullImpl : AirbridgeDeviceInfo {

    /**
     * One shared value with an empty id and limit ad tracking off, returned by both advertising ID
     * getters.
     */
    private val advertisingIdInfo = AdvertisingIdInfo("", false)

    /**
     * The callback is never invoked, so a caller waiting on it gets no reply; every callback
     * variant below behaves the same way.
     */
    override fun getUUID(callback: AirbridgeCallback<String>) {
    }

    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {}

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
    }

    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
    }

    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails>) {
    }

    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>) {
    }

    override suspend fun getUUID(): String =
        ""

    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        return advertisingIdInfo
    }

    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo = advertisingIdInfo

    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? = null

    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? = null

    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? = null

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? = null

    override suspend fun getAttributionResult(): Map<String, String>? = null

    override val airbridgeGeneratedUUID: String
        get() = ""


    override fun setDeviceAlias(key: String, value: String) { }

    override fun removeDeviceAlias(key: String) { }

    override fun clearDeviceAlias() { }
}
