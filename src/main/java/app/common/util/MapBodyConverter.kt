package app.common.util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Turns a map of request fields into a JSON request body (null values are sent as JSON null).
 */
object MapBodyConverter {

    @JvmStatic
    fun convert(map: Map<String, Any?>): RequestBody {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key, value?.let { JSONObject.wrap(it) } ?: JSONObject.NULL)
        }
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
