/*
 * Each event is written to Logcat first and then passed to listener, which may be null, so events
 * are only logged until the app sets one.
 */
package com.tnkfactory.ad

import android.util.Log

/**
 * Events of the offerwall screens (e.g. "select_item" with item_id / item_name), handed to the
 * listener the app sets, and logged.
 */
object TnkAdAnalytics {
    var listener: ((name: String, params: Map<String, String>) -> Unit)? = null

    fun logEvent(name: String, params: Map<String, String>) {
        Log.d("TnkAdAnalytics", "$name $params")
        listener?.invoke(name, params)
    }
}
