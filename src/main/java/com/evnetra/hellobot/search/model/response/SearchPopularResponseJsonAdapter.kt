/*
 * Converts SearchPopularResponse to and from JSON with two required fields: an integer
 * standardHour and a keywords array of SearchPopularChatbot. Both field adapters come from the
 * Moshi instance at construction, and fromJson matches names by their index in the options order.
 * A field that is JSON null fails while it is being read. A field that never appears fails when
 * the object is built after endObject.
 */
package com.evnetra.hellobot.search.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.search.model.SearchPopularChatbot
import jsonutil.JsonExceptions
import util.AnnotationUtil

class SearchPopularResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchPopularResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("standardHour",
      "keywords")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, AnnotationUtil.noAnnotations(), "standardHour")

  private val arrayListOfSearchPopularChatbotAdapter: JsonAdapter<ArrayList<SearchPopularChatbot>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      SearchPopularChatbot::class.java), AnnotationUtil.noAnnotations(), "keywords")

  override fun toString(): String = StringBuilder(43)
      .append("GeneratedJsonAdapter(").append("SearchPopularResponse").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): SearchPopularResponse {
    // Boxed Int so that null can mean the key was not seen.
    var standardHour: Int? = null
    var keywords: ArrayList<SearchPopularChatbot>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is standardHour and 1 is keywords, matching the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> standardHour = intAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("standardHour", "standardHour", reader)
        1 -> keywords = arrayListOfSearchPopularChatbotAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("keywords", "keywords", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, standardHour is checked first, so its error is the one thrown.
    return SearchPopularResponse(
        standardHour = standardHour ?:
            throw JsonExceptions.missingProperty("standardHour", "standardHour", reader),
        keywords = keywords ?:
            throw JsonExceptions.missingProperty("keywords", "keywords", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchPopularResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("standardHour")
    // Writes the non-null Int, so standardHour always appears as a number in the output.
    intAdapter.toJson(writer, value.standardHour)
    writer.name("keywords")
    arrayListOfSearchPopularChatbotAdapter.toJson(writer, value.keywords)
    writer.endObject()
  }
}
