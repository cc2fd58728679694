/*
 * Converts HomeTab to and from a JSON object whose keys id, title and sections are all required.
 * Reading matches names against the options table, skips unknown keys, and fills each field
 * through a String or ArrayList<String> adapter. A null value throws unexpectedNull, and a key
 * still absent when the object ends throws missingProperty. Writing emits the three keys in that
 * order.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions
import java.util.ArrayList

class HomeTabJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "sections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java), emptySet(), "sections")

  /**
   * Capacity 29 is exactly the length of "GeneratedJsonAdapter(HomeTab)".
   */
  override fun toString(): String =
      StringBuilder(29).append("GeneratedJsonAdapter(").append("HomeTab").append(')').toString()

  override fun fromJson(reader: JsonReader): HomeTab {
    var id: String? = null
    var title: String? = null
    var sections: ArrayList<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
        2 -> sections = arrayListOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("sections",
            "sections", reader)
      }
    }
    reader.endObject()
    // Missing keys are checked only here, in argument order, so when both id and title are absent
    // the error names id.
    return HomeTab(id ?: throw JsonExceptions.missingProperty("id", "id", reader), title ?: throw JsonExceptions.missingProperty("title",
        "title", reader), sections ?: throw JsonExceptions.missingProperty("sections", "sections", reader))
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: HomeTab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sections")
    arrayListOfStringAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
