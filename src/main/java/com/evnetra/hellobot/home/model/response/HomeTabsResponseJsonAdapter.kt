/*
 * Moshi adapter that turns a JSON object with the keys tabIds and tabs into a HomeTabsResponse,
 * and turns one back into JSON. Reading walks the object once. Each key is matched against a
 * prebuilt option table, and its value goes to a nested list or map adapter; these adapters are
 * taken from the Moshi instance once, in the constructor. Both fields are required, so the result
 * is built only after the closing brace, when a key that never appeared can be detected.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.HomeTab
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.util.ArrayList

class HomeTabsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeTabsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tabIds",
        "tabs"
    )

    private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> = moshi.adapter(
        Types.newParameterizedType(
            ArrayList::class.java,
            String::class.java
        ),
        emptySet(),
        "tabIds"
    )

    private val mapOfStringHomeTabAdapter: JsonAdapter<Map<String, HomeTab>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            HomeTab::class.java
        ),
        emptySet(),
        "tabs"
    )

    /**
     * A capacity of 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HomeTabsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeTabsResponse {
        var tabIds: ArrayList<String>? = null
        var tabs: Map<String, HomeTab>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // skipped along with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tabIds = arrayListOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tabIds", "tabIds", reader)
                1 -> tabs = mapOfStringHomeTabAdapter.fromJson(reader) ?: throw unexpectedNull("tabs", "tabs", reader)
            }
        }
        reader.endObject()
        // A key whose value was JSON null has already failed with unexpectedNull; a key never seen
        // fails here with missingProperty.
        return HomeTabsResponse(
            tabIds = tabIds ?: throw missingProperty("tabIds", "tabIds", reader),
            tabs = tabs ?: throw missingProperty("tabs", "tabs", reader)
        )  
    }

    override fun toJson(writer: JsonWriter, value_: HomeTabsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabIds")
        arrayListOfStringAdapter.toJson(writer, value_.tabIds)
        writer.name("tabs")
        mapOfStringHomeTabAdapter.toJson(writer, value_.tabs)
        writer.endObject()
    }
}
