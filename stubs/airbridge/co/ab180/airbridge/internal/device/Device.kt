/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.device

import android.os.Build
import java.io.Closeable
import java.util.UUID

internal class CustomDomains(val domains: List<String>)

internal interface DeviceCollector

internal class DeviceCollectorImpl : DeviceCollector, Closeable {
    override fun close() {}
}

internal interface DeviceInfo {
    fun getUserAgent(): String
}

internal class DeviceInfoImpl : DeviceInfo {
    override fun getUserAgent(): String =
        System.getProperty("http.agent") ?: "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}

internal class AdvertisingId(val id: String?, val limitAdTrackingEnabled: Boolean)

internal interface UuidProvider {
    fun getUuid(): String?
    fun getUUID(): String
    fun getAirbridgeGeneratedUUID(): String
    fun getGoogleAdvertisingId(): AdvertisingId?
    fun getHuaweiAdvertisingId(): AdvertisingId?
}

/** A random id for this process; no advertising id is read. */
internal class UuidProviderImpl : UuidProvider, Closeable {
    private val uuid = UUID.randomUUID().toString()

    override fun getUuid(): String? = uuid
    override fun getUUID(): String = uuid
    override fun getAirbridgeGeneratedUUID(): String = uuid
    override fun getGoogleAdvertisingId(): AdvertisingId? = null
    override fun getHuaweiAdvertisingId(): AdvertisingId? = null
    override fun close() {}
}

internal class InstallReferrer(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

/** Install referrers of the stores; none is read here. */
internal interface JsonParser {
    fun getGoogleReferrer(): InstallReferrer? = null
    fun getGalaxyStoreReferrer(): InstallReferrer? = null
    fun getHuaweiReferrer(): InstallReferrer? = null
    fun getOneStoreReferrer(): InstallReferrer? = null
}
