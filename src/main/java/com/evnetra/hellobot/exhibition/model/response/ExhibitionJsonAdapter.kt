/*
 * Maps Exhibition to a JSON object with required "seq", "title" and "imageUrl" keys. A single
 * String adapter serves both title and imageUrl. Parsing fills nullable locals in whatever order
 * the keys arrive. A JSON null on any of the three keys throws right away, and a key that never
 * appears throws after the object closes. toJson always writes all three keys in the fixed order
 * seq, title, imageUrl.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

public class ExhibitionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Exhibition>() {
  /**
   * The indices 0, 1 and 2 from this table are what the when branches in fromJson match, so the
   * names and the branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "title", "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "seq")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * 32 is 21 prefix characters, plus 10 for "Exhibition", plus 1 for the closing parenthesis.
   */
  override fun toString(): kotlin.String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Exhibition").append(')')
  }

  override fun fromJson(reader: JsonReader): Exhibition {
    var seq: Int? = null
    var title: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Exhibition(
        seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
        imageUrl = imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, exhibition: Exhibition?) {
    // A null top-level value is rejected; callers that want null written out must wrap this
    // adapter with nullSafe().
    if (exhibition == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, exhibition.seq)
    writer.name("title")
    stringAdapter.toJson(writer, exhibition.title)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, exhibition.imageUrl)
    writer.endObject()
  }
}
