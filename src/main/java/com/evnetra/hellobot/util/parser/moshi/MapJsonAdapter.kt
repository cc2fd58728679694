/*
 * Lets Moshi read and write string-keyed HashMap and LinkedHashMap fields. The factory picks out
 * those types and wraps an adapter for the value type taken from the same Moshi. The adapter then
 * walks the JSON object one entry at a time. nullSafe makes a JSON null read as null and a null
 * map write as null.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads and writes HashMap<String, V> (the map type some models declare) as a JSON object, each
 * value through V's adapter.
 */
class MapJsonAdapter<V>(private val valueAdapter: JsonAdapter<V>) : JsonAdapter<HashMap<String, V>>() {

    override fun fromJson(reader: JsonReader): HashMap<String, V> {
        // A LinkedHashMap keeps the JSON key order and is still a HashMap, so it fits fields of
        // either declared type; a repeated key keeps its last value.
        val map = LinkedHashMap<String, V>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            @Suppress("UNCHECKED_CAST")
            map[name] = valueAdapter.fromJson(reader) as V
        }
        reader.endObject()
        return map
    }

    override fun toJson(writer: JsonWriter, value: HashMap<String, V>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        value.forEach { (k, v) ->
            writer.name(k)
            valueAdapter.toJson(writer, v)
        }
        writer.endObject()
    }

    companion object {
        @JvmField
        val factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Qualified types are left to the adapters that own those qualifiers. Maps with
                // non-String keys or no type arguments fall through to Moshi's other factories.
                if (annotations.isNotEmpty()) return null
                val raw = Types.getRawType(type)
                if (raw != HashMap::class.java && raw != LinkedHashMap::class.java) return null
                val keyAndValue = (type as? ParameterizedType)?.actualTypeArguments ?: return null
                if (keyAndValue[0] != String::class.java) return null
                return MapJsonAdapter(moshi.adapter<Any?>(keyAndValue[1])).nullSafe()
            }
        }
    }
}
