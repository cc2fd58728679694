/*
 * Converts CategoriesResponse to and from a JSON object with one required categories array,
 * handing the element list to an adapter fetched from the Moshi instance at construction. fromJson
 * matches each name against the prebuilt options, skips unknown names, and fails on a null or
 * absent categories value. toJson writes the single field and rejects a null response.
 */
package com.evnetra.hellobot.search.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.CategoryItem
import jsonutil.JsonExceptions
import util.AnnotationUtil

class CategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val arrayListOfCategoryItemAdapter: JsonAdapter<ArrayList<CategoryItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, CategoryItem::class.java),
      AnnotationUtil.noAnnotations(), "categories")

  override fun toString(): String = StringBuilder(40)
      .append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): CategoriesResponse {
    var categories: ArrayList<CategoryItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once, while an absent key is caught only after the
        // loop ends.
        0 -> categories = arrayListOfCategoryItemAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesResponse(
        categories = categories ?:
            throw JsonExceptions.missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoriesResponse?) {
    // Null responses must be handled by a nullSafe wrapper, not by this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    arrayListOfCategoryItemAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
