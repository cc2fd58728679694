/*
 * Turns JSON objects with numeric-string keys into SparseArray and back. The factory claims
 * unqualified SparseArray types and builds an adapter for the type argument. fromJson turns each
 * name into an int key before it reads the value.
 */
package com.evnetra.hellobot.util.parser.moshi

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads and writes SparseArray<T> as the JSON object the server keys by seq
 * ({"12": {...}, "15": {...}}), each value through T's adapter.
 */
class SparseArrayJsonAdapter<T>(private val valueAdapter: JsonAdapter<T>) : JsonAdapter<SparseArray<T>>() {

    override fun fromJson(reader: JsonReader): SparseArray<T> {
        val array = SparseArray<T>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // Only whole-number names are accepted: "12" becomes 12 and "-3" becomes -3. "abc", or
            // "3000000000", which overflows Int, stops the whole read with a JsonDataException
            // that names the reader's path.
            val key = name.toIntOrNull() ?: throw JsonDataException("Key '$name' is not a seq at ${reader.path}")
            @Suppress("UNCHECKED_CAST")
            array.put(key, valueAdapter.fromJson(reader) as T)
        }
        reader.endObject()
        return array
    }

    override fun toJson(writer: JsonWriter, value: SparseArray<T>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // SparseArray keeps its keys sorted, so output is in ascending key order whatever order
        // the JSON was read in.
        for (i in 0 until value.size()) {
            writer.name(value.keyAt(i).toString())
            valueAdapter.toJson(writer, value.valueAt(i))
        }
        writer.endObject()
    }

    override fun toString(): String = "$valueAdapter.sparseArray()"

    companion object {
        @JvmField
        val factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (annotations.isNotEmpty() || Types.getRawType(type) != SparseArray::class.java) return null
                // A raw SparseArray has no type argument, so values fall back to Moshi's adapter
                // for Any.
                val valueType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                return SparseArrayJsonAdapter(moshi.adapter<Any?>(valueType)).nullSafe()
            }
        }
    }
}
