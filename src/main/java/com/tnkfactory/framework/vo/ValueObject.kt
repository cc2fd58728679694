/*
 * Turns parsed JSON into a tree of ValueObjects: an object becomes named fields, an array becomes
 * rows, and nested values are wrapped the same way. The typed getters read fields and fall back to
 * a default when a field is missing or of an unusable type.
 */
package com.tnkfactory.framework.vo

import org.json.JSONArray
import org.json.JSONObject

/**
 * A server response value: named fields (get / put) and, for a list, rows of ValueObjects.
 * Nested JSON objects and arrays become ValueObjects too.
 */
class ValueObject {
    /**
     * LinkedHashMap keeps the fields in the JSON key order, which is the order toString shows.
     */
    private val fields = LinkedHashMap<String, Any?>()
    private val rows = ArrayList<ValueObject>()

    fun get(key: String): Any? = fields[key]

    fun put(key: String, value: Any?) {
        fields[key] = value
    }

    /**
     * JSON null gives the default, and any other value is turned into text, so the number 5 gives
     * "5".
     */
    fun getString(key: String, defaultValue: String = ""): String =
        fields[key]?.takeUnless { it == JSONObject.NULL }?.toString() ?: defaultValue

    /**
     * Numbers are truncated toward zero, so 3.9 gives 3. Strings are parsed, so "12" gives 12 and
     * "abc" gives the default.
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long = when (val v = fields[key]) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull() ?: defaultValue
        else -> defaultValue
    }

    /**
     * Narrowing to Int keeps only the low 32 bits, so a value outside the Int range wraps around.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int = getLong(key, defaultValue.toLong()).toInt()

    /** "Y"/"N", true/false or 1/0 as a Boolean. */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = when (val v = fields[key]) {
        is Boolean -> v
        is Number -> v.toInt() != 0
        is String -> v == "Y" || v.equals("true", true) || v == "1"
        else -> defaultValue
    }

    /**
     * Counts rows only, so a response that is a JSON object has size 0.
     */
    val size: Int
        get() = rows.size

    fun getRow(index: Int): ValueObject = rows[index]

    fun addRow(row: ValueObject) {
        rows.add(row)
    }

    override fun toString(): String = if (rows.isEmpty()) fields.toString() else rows.toString()

    companion object {
        fun fromJson(json: String): ValueObject {
            val text = json.trim()
            // After trimming, a leading [ selects the array form and anything else is parsed as an
            // object. Malformed text throws JSONException.
            return if (text.startsWith("[")) from(JSONArray(text)) else from(JSONObject(text))
        }

        fun from(json: JSONObject): ValueObject {
            val vo = ValueObject()
            json.keys().forEach { key -> vo.put(key, wrap(json.get(key))) }
            return vo
        }

        fun from(json: JSONArray): ValueObject {
            val vo = ValueObject()
            for (i in 0 until json.length()) {
                val item = wrap(json.get(i))
                // Array elements that are not objects are wrapped in a row with a single value
                // field, so [1,2] gives two rows with value 1 and value 2.
                vo.addRow(item as? ValueObject ?: ValueObject().apply { put("value", item) })
            }
            return vo
        }

        private fun wrap(value: Any?): Any? = when (value) {
            is JSONObject -> from(value)
            is JSONArray -> from(value)
            // JSON null becomes Kotlin null, so the typed getters return their defaults for it.
            JSONObject.NULL -> null
            else -> value
        }
    }
}
