/*
 * Wraps Firebase Analytics for the package. The vararg overload turns typed key/value pairs into a
 * Bundle and hands it to the Bundle overload. That overload, like setAnalyticsUserProperty, looks
 * up the FirebaseAnalytics instance for BaseApplication.instance on every call.
 */
package analytics

import android.os.Bundle
import com.evnetra.hellobot.base.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends one event with its parameters to Firebase Analytics.
 */
internal fun logAnalyticsEvent(name: String, parameters: Bundle?) {
    FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent(name, parameters)
}

/**
 * Sends one event; numbers and booleans are sent as they are, other values as text and null values
 * are left out.
 */
internal fun logAnalyticsEvent(name: String, vararg params: Pair<String, Any?>) {
    val bundle = Bundle()
    for ((key, value) in params) {
        // A Bundle value is merged under its own keys, and the pair's key is not used. A later
        // pair with the same key overwrites an earlier one, because every put writes into the same
        // bundle.
        when (value) {
            null -> Unit
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putDouble(key, value.toDouble())
            is Boolean -> bundle.putBoolean(key, value)
            is Bundle -> bundle.putAll(value)
            else -> bundle.putString(key, value.toString())
        }
    }
    logAnalyticsEvent(name, bundle)
}

/**
 * The value is passed to setUserProperty as it is, null included.
 */
internal fun setAnalyticsUserProperty(name: String, value: String?) {
    FirebaseAnalytics.getInstance(BaseApplication.instance).setUserProperty(name, value)
}
