package remoteconfig

import app.deeplink.RemoteConfigKey

/**
 * Remote config keys named by the offerwall web page.
 */
object RemoteConfig {

    /** The remote config key the app knows under [key] (its key string or its constant name), or null. */
    fun resolveRemoteConfigKey(key: String): String? =
        RemoteConfigKey.values().firstOrNull { it.key == key || it.name == key }?.key
}
