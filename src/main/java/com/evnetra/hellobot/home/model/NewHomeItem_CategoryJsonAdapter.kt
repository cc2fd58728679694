/*
 * Converts between a JSON object and NewHomeItem.Category with Moshi, where the only field is the
 * "categories" list, handled by a list adapter obtained once from the Moshi instance. fromJson
 * requires that key with a non-null value and skips every other key, and toJson writes just that
 * key.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.NewHomeItem.Category
import jsonutil.JsonExceptions
import java.util.ArrayList

class NewHomeItem_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    private val options = JsonReader.Options.of("categories")
    private val arrayListOfCategoryItemAdapter:
            JsonAdapter<ArrayList<CategoryItem>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java,
            CategoryItem::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): Category {
        var categories: ArrayList<CategoryItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "categories" and -1 covers any other key; if "categories" repeats, the
            // last value wins because the local is simply reassigned.
            when (reader.selectName(options)) {
                0 -> {
                    categories = arrayListOfCategoryItemAdapter.fromJson(reader)
                    if (categories == null) {
                        throw JsonExceptions.unexpectedNull("categories", "categories", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with categories still null and fails as a missing
        // property, while an empty array [] passes as an empty list.
        if (categories == null) {
            throw JsonExceptions.missingProperty("categories", "categories", reader)
        }
        return Category(categories)
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        arrayListOfCategoryItemAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewHomeItem.Category)"
}
