/*
 * Converts SkillSearch to and from JSON, passing the items list to a Moshi adapter for ArrayList
 * of SkillSearchResult and nextQuery to a nullable string adapter. Reading collects both fields
 * while walking the object and skips unknown keys, then builds the result; writing emits items
 * first and nextQuery second.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.ArrayList

class SkillSearchJsonAdapter(moshi: Moshi) : JsonAdapter<SkillSearch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "nextQuery")

    /**
     * Built from a parameterized ArrayList type, so each element is read by the adapter Moshi
     * supplies for SkillSearchResult.
     */
    private val arrayListOfSkillSearchResultAdapter:
            JsonAdapter<ArrayList<SkillSearchResult>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            SkillSearchResult::class.java), setOf(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "nextQuery")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SkillSearch").append(')')
    }

    override fun fromJson(reader: JsonReader): SkillSearch {
        var items: ArrayList<SkillSearchResult>? = null
        var nextQuery: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> items = this.arrayListOfSkillSearchResultAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                // Unlike items, a JSON null or an absent nextQuery both leave it null with no
                // error.
                1 -> nextQuery = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // items is required: an object without it throws, while an empty array gives an empty
        // list.
        return SkillSearch(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            nextQuery = nextQuery
        )
    }

    override fun toJson(writer: JsonWriter, value_: SkillSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        this.arrayListOfSkillSearchResultAdapter.toJson(writer, value_.items)
        writer.name("nextQuery")
        this.nullableStringAdapter.toJson(writer, value_.nextQuery)
        writer.endObject()
    }
}
