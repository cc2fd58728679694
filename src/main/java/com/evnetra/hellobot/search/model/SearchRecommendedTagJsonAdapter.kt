/*
 * Moshi JSON adapter that maps a JSON object holding a tagNames string array to
 * SearchRecommendedTag and back. The only field has no default, so fromJson needs no presence mask
 * and calls the constructor directly. It fails when tagNames is null or absent.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.util.ArrayList

public class SearchRecommendedTagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchRecommendedTag>() {
    /**
     * selectName gives 0 for tagNames and -1 for anything else, which is skipped along with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagNames")

    private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
                emptySet(), "tagNames")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SearchRecommendedTag").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): SearchRecommendedTag? {
        var tagNamesValue: ArrayList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // tagNames
                    tagNamesValue = arrayListOfStringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("tagNames", "tagNames", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key, leaves tagNamesValue null and throws
        // missingProperty here, whereas {"tagNames":null} fails earlier with unexpectedNull.
        return SearchRecommendedTag(
            tagNames = tagNamesValue ?: throw missingProperty("tagNames", "tagNames", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchRecommendedTag?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null. Callers who want a null
            // written wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagNames")
        arrayListOfStringAdapter.toJson(writer, value_.tagNames)
        writer.endObject()
    }
}
