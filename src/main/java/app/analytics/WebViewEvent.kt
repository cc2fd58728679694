/*
 * Carries an event logged from web content: the event string becomes the name unchanged, and the
 * optional parameter text is parsed as a JSON object into a `Bundle`. `parseParameters` walks the
 * object's keys and stores each value according to its runtime type. It recurses for nested
 * objects and arrays.
 */
package app.analytics

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

sealed class WebViewEvent: AnalyticsEvent {

    override val isEnabled = true

    /**
     * `params` must be JSON object text; otherwise the `JSONObject` constructor throws
     * `JSONException` out of the `parameters` getter.
     */
    data class LogEventFromWebView(val event: String, val params: String?): WebViewEvent()

    override val name: String
        get() = when (this) {
            is LogEventFromWebView -> event
        }

    override val parameters: Bundle?
        get() = when(this){
            is LogEventFromWebView -> parseParameters(params)
        }

    private fun parseParameters(paramsString: String?): Bundle? {
        if (paramsString == null) {return null }
        val parameters = Bundle()
        val jsonObj = JSONObject(paramsString)
        val keys: Iterator<String> = jsonObj.keys()
        while (keys.hasNext()) {
            val key: String = keys.next()
            // JSON null arrives as `JSONObject.NULL`, falls to the else branch and is stored as
            // the string "null".
            when (val fieldValue = jsonObj.get(key)) {
                is String -> parameters.putString(key, fieldValue)
                is Int -> parameters.putInt(key, fieldValue)
                is Long -> parameters.putLong(key, fieldValue)
                is Boolean -> parameters.putBoolean(key, fieldValue)
                is Float -> parameters.putFloat(key, fieldValue)
                is Double -> parameters.putDouble(key, fieldValue)
                is JSONObject -> parameters.putBundle(key, parseParameters(fieldValue.toString()))
                is JSONArray -> {
                    // each array element is parsed as an object and merged into the top-level bundle
                    val array = JSONArray(fieldValue.toString())
                    val size: Int = array.length()
                    // Array elements are merged into the current bundle, so the array's own key is
                    // never stored and later duplicate keys overwrite earlier ones:
                    // {"a":[{"x":1},{"x":2}]} yields only x=2. An element that is not an object
                    // makes the `JSONObject` constructor throw.
                    for (i in 0 until size) {
                        val subParams = parseParameters(array[i].toString())
                        parameters.putAll(subParams)
                    }
                }
                else -> {
                    parameters.putString(key, fieldValue.toString())
                }
            }
        }
        return parameters
    }
}
