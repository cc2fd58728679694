/*
 * Reads session settings from the app's manifest meta-data, which is loaded once at construction.
 * Each property returns null when its key is absent, so callers can tell an unset value from a
 * false or zero one.
 */
package sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionConfig(
    context: Context,
) : SessionConfig {

    private val metaData: Bundle =
        (context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?: Bundle.EMPTY)

    override val sessionsEnabled: Boolean?
        get() = if (metaData.containsKey(ENABLED_METADATA_NAME))
            metaData.getBoolean(ENABLED_METADATA_NAME)
        else null

    override val sessionTimeout: Duration?
        get() = if (metaData.containsKey(SESSION_TIMEOUT_METADATA_NAME))
            /**
             * The value is whole seconds; for example, 1800 gives a 30-minute timeout.
             */
            metaData.getInt(SESSION_TIMEOUT_METADATA_NAME).toDuration(DurationUnit.SECONDS)
        else null

    override val samplingRate: Double?
        get() = if (metaData.containsKey(SAMPLING_RATE_METADATA_NAME))
            metaData.getDouble(SAMPLING_RATE_METADATA_NAME)
        else null

    private companion object {
        const val ENABLED_METADATA_NAME = "firebase_sessions_enabled"
        const val SESSION_TIMEOUT_METADATA_NAME = "firebase_sessions_sessions_restart_timeout"
        const val SAMPLING_RATE_METADATA_NAME = "firebase_sessions_sampling_rate"
    }
}
