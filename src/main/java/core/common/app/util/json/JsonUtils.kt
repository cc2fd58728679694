/*
 * Reads a typed value from a JSON object without throwing.
 */
package core.common.app.util.json

import org.json.JSONObject

/**
 * Optional values of org.json objects.
 */
object JsonUtils {
    /** The value under key when it is of clazz; null when missing, JSON null or of another type. */
    @JvmStatic
    fun <T> optValue(clazz: Class<T>, obj: JSONObject?, key: String): T? {
        // isNull is true both for a missing key and for a JSON null.
        if (obj == null || obj.isNull(key)) return null
        val value = obj.opt(key)
        // A type mismatch gives null instead of a conversion, so an Integer requested as Long
        // gives null.
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }
}
