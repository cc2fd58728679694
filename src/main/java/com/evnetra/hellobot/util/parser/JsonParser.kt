/*
 * Wraps org.json reads so callers get values or models without try blocks. Text is first parsed
 * into a JSONObject or JSONArray. Plain values pass through cast for type and number conversion.
 * Models are built by reflection in decodeModel(Class, JSONObject), which almost every model
 * reader funnels into, and then filled by their own decode; the reified inline forms only supply
 * T's class. Missing keys, JSON null and wrong types all give the same null or empty result.
 */
package com.evnetra.hellobot.util.parser

import android.util.ArrayMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import kotlin.reflect.KClass

/**
 * Reads values and JsonModel objects out of org.json objects and JSON text. Parse failures are
 * printed and give the declared fallback (null or an empty list), never an exception.
 */
object JsonParser {

    /**
     * A new instance of clazz decoded from obj; null when clazz has no no-argument constructor,
     * is not a JsonDecodable, or obj does not decode.
     */
    @JvmStatic
    fun <T> decodeModel(clazz: Class<T>, obj: JSONObject): T? {
        return try {
            // Needs a public no-argument constructor. When decode returns null, cast passes the
            // null through. A class that is not a JsonDecodable fails the cast and gives null.
            clazz.cast((clazz.newInstance() as JsonDecodable).decode(obj))
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InstantiationException) {
            e.printStackTrace()
            null
        }
    }

    /** Models decoded from a JSON array text; elements that do not decode are skipped. */
    @JvmStatic
    fun <T> decodeModels(clazz: Class<T>, json: String?): ArrayList<T>? {
        // Null text and text that is not a JSON array both give null. An array with no decodable
        // elements gives an empty list instead.
        if (json == null) return null
        return try {
            val array = JSONArray(json)
            val list = ArrayList<T>()
            for (i in 0 until array.length()) {
                // optJSONObject yields null for numbers, strings and null elements, so for [{...},
                // 3, null] only the first element can be added.
                val item = array.optJSONObject(i)?.let { decodeModel(clazz, it) }
                if (item != null) list.add(item)
            }
            list
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /** A model decoded from a JSON object text. */
    @JvmStatic
    fun <T> decodeModel(clazz: Class<T>, json: String?): T? {
        // Malformed object text gives null, and so does text that parses but does not decode.
        if (json == null) return null
        return try {
            decodeModel(clazz, JSONObject(json))
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The value under key when it is of clazz (a JSON number is read as the number class asked
     * for); null when the key is missing, JSON null or of another type.
     */
    @JvmStatic
    fun <T> getValue(clazz: Class<T>, obj: JSONObject?, key: String): T? {
        // isNull is true both for a missing key and for JSON null, so neither case reaches get,
        // which throws on a missing key.
        if (obj == null || obj.isNull(key)) return null
        return try {
            cast(clazz, obj.get(key))
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> optValue(clazz: Class<T>, obj: JSONObject?, key: String): T? = getValue(clazz, obj, key)

    /**
     * clazz is not tied to T, so the caller must ask for a class whose values fit T. A missing,
     * null or mistyped value gives defValue.
     */
    @JvmStatic
    fun <T> getValueOr(clazz: Class<*>, obj: JSONObject?, key: String, defValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return (getValue(clazz, obj, key) as T?) ?: defValue
    }

    @JvmStatic
    fun <T> getValueFromString(clazz: Class<T>, json: String?, key: String): T? {
        if (json == null) return null
        return try {
            getValue(clazz, JSONObject(json), key)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> parseValue(clazz: Class<T>, json: String?, key: String): T? = getValueFromString(clazz, json, key)

    /** The elements of the array under key that are of clazz; others are dropped. */
    @JvmStatic
    fun <T> getList(clazz: Class<T>, obj: JSONObject, key: String): ArrayList<T> {
        val list = ArrayList<T>()
        // optJSONArray gives null when the key is missing or holds something other than an array,
        // and both cases return the empty list.
        val array = obj.optJSONArray(key) ?: return list
        for (i in 0 until array.length()) {
            if (array.isNull(i)) continue
            // getList(Integer::class.java, ...) on [1, 2.5, "x"] gives [1, 2]: cast truncates 2.5
            // and drops "x".
            cast(clazz, array.opt(i))?.let { list.add(it) }
        }
        return list
    }

    @JvmStatic
    fun <T> getListFromString(clazz: Class<T>, json: String?, key: String): ArrayList<T> {
        // Null or malformed text gives an empty list, never null, unlike decodeModels.
        if (json == null) return ArrayList()
        return try {
            getList(clazz, JSONObject(json), key)
        } catch (e: JSONException) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /** Every non-null element of the array under key, as it is. */
    @JvmStatic
    fun <T> getObjectList(obj: JSONObject, key: String): ArrayList<T> {
        val list = ArrayList<T>()
        val array = obj.optJSONArray(key) ?: return list
        for (i in 0 until array.length()) {
            if (array.isNull(i)) continue
            @Suppress("UNCHECKED_CAST")
            (array.opt(i) as? T)?.let { list.add(it) }
        }
        return list
    }

    /** The model under key; null when the key is missing, JSON null or does not decode. */
    @JvmStatic
    fun <T> getObject(clazz: Class<T>, obj: JSONObject, key: String): T? {
        // optJSONObject is null when the key is missing, is JSON null or holds a non-object, so
        // all three give null before any model is built.
        val child = obj.optJSONObject(key) ?: return null
        return decodeModel(clazz, child)
    }

    @JvmStatic
    fun <T> getJsonModelValue(clazz: Class<T>, obj: JSONObject, key: String): T? = getObject(clazz, obj, key)

    /** The models of the array under key; elements that do not decode are skipped. */
    @JvmStatic
    fun <T> getJsonModelArray(clazz: Class<T>, obj: JSONObject, key: String): ArrayList<T> {
        // The array is written back to text and parsed again by decodeModels, so its elements
        // follow the same skip rules; a missing key gives an empty list.
        val array = obj.optJSONArray(key) ?: return ArrayList()
        return decodeModels(clazz, array.toString()) ?: ArrayList()
    }

    inline fun <reified T> getModelList(obj: JSONObject, key: String): ArrayList<T> =
        getJsonModelArray(T::class.java, obj, key)

    /** The models of the object under key, by their keys; entries that do not decode are skipped. */
    inline fun <reified T> getModelMap(obj: JSONObject, key: String): ArrayMap<String, T> {
        val map = ArrayMap<String, T>()
        val child = obj.optJSONObject(key) ?: return map
        // Entries whose value is not an object, or that do not decode, are left out: for {"a":
        // {...}, "b": 1} only a can appear.
        for (k in child.keys()) {
            val item = child.optJSONObject(k)?.let { decodeModel(T::class.java, it) }
            if (item != null) map[k] = item
        }
        return map
    }

    /** The models of a JSON array text; an empty list when the text is not an array. */
    inline fun <reified T> parseValueFromString(json: String?): ArrayList<T> =
        decodeModels(T::class.java, json) ?: ArrayList()

    /** The models of a JSON array text; null when the text is not an array. */
    @JvmStatic
    fun <T> parseArray(json: String?, clazz: Class<T>): ArrayList<T>? = decodeModels(clazz, json)

    inline fun <reified T> decode(json: String?): ArrayList<T> = decodeModels(T::class.java, json) ?: ArrayList()

    /** The model of a JSON object text. */
    inline fun <reified T> parse(json: String?): T? = decodeModel(T::class.java, json)

    @JvmStatic
    fun <T : Any> kotlinDecode(clazz: KClass<T>, obj: JSONObject): T? = decodeModel(clazz.java, obj)

    /** The server date under key; null when the key is missing, JSON null or not a date. */
    @JvmStatic
    fun parseDate(obj: JSONObject?, key: String): Date? {
        if (obj == null || obj.isNull(key)) return null
        // optString turns a non-string value into its text, so the number 5 becomes "5", which no
        // ISO pattern parses, and the result is null.
        return DateParser.parse(obj.optString(key))
    }

    private fun <T> cast(clazz: Class<T>, value: Any?): T? {
        if (value == null) return null
        @Suppress("UNCHECKED_CAST")
        val boxed = (clazz as Class<Any>).kotlin.javaObjectType
        // A number held in another box is converted: asked for Long, an Integer 3 becomes 3L;
        // asked for Int, a Double 2.9 becomes 2; asked for String or any non-number class, a
        // number becomes null.
        val converted: Any? = if (value is Number && !boxed.isInstance(value)) {
            when (boxed) {
                java.lang.Integer::class.java -> value.toInt()
                java.lang.Long::class.java -> value.toLong()
                java.lang.Double::class.java -> value.toDouble()
                java.lang.Float::class.java -> value.toFloat()
                else -> null
            }
        } else {
            value
        }
        // This last check drops any value that is still not of the asked class, such as a String
        // read as Boolean.
        @Suppress("UNCHECKED_CAST")
        return if (boxed.isInstance(converted)) converted as T else null
    }
}
