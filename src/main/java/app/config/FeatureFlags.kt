package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Features the server switches on and off through remote config. */
object FeatureFlags {
    /** Whether premium skills are sold: the collection menu's primary button then leads to the purchase. */
    @JvmStatic
    fun isPremiumEnabled(): Boolean = FirebaseRemoteConfig.getInstance().getString("premium_enabled").toBoolean()
}
