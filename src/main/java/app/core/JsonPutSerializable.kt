/*
 * A single-method contract; callers must handle a null result.
 */
package app.core

import org.json.JSONObject

/**
 * A value that writes itself as a JSON object, or null when the JSON cannot be built.
 */
interface JsonPutSerializable {
    fun forJsonPut(): JSONObject?
}
