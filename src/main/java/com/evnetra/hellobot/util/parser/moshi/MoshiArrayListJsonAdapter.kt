/*
 * Lets Moshi fill ArrayList fields directly. The factory matches only unqualified ArrayList types,
 * takes their element type and wraps that type's adapter with nullSafe. The adapter then reads or
 * writes the array one element at a time, in order.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes ArrayList<T> (the list type the models declare) as a JSON array, each element
 * through T's adapter.
 */
class MoshiArrayListJsonAdapter<T>(private val elementAdapter: JsonAdapter<T>) : JsonAdapter<ArrayList<T>>() {

    override fun fromJson(reader: JsonReader): ArrayList<T> {
        val list = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            list.add(elementAdapter.fromJson(reader) as T)
        }
        reader.endArray()
        return list
    }

    override fun toJson(writer: JsonWriter, value: ArrayList<T>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        value.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }

    /**
     * Names this adapter in Moshi's messages as the element adapter's text followed by
     * ".arrayList()".
     */
    override fun toString(): String = "$elementAdapter.arrayList()"

    companion object {
        @JvmField
        val factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) return null
                // For a raw ArrayList the element type comes back as Object, so elements are read
                // with Moshi's general adapter.
                val elementType = Types.collectionElementType(type, Collection::class.java)
                return MoshiArrayListJsonAdapter(moshi.adapter<Any?>(elementType)).nullSafe()
            }
        }
    }
}
