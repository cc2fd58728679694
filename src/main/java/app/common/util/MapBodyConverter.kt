/*
 * Serializes a map into a JSON object string and wraps it as an OkHttp request body typed
 * application/json with UTF-8. The three other entry points all forward to convert and differ only
 * in name.
 */
package app.common.util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Request bodies made from a map of fields: a JSON object.
 */
object MapBodyConverter {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun convert(fields: Map<String, *>): RequestBody = JSONObject(fields).toString().toRequestBody(JSON)

    @JvmStatic
    fun createRequestBody(fields: Map<String, *>): RequestBody = convert(fields)

    @JvmStatic
    fun toBody(fields: Map<String, *>): RequestBody = convert(fields)

    @JvmStatic
    fun toRequestBody(fields: Map<String, *>): RequestBody = convert(fields)
}
