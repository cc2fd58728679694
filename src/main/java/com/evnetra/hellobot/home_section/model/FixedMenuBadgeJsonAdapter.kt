/*
 * Moshi adapter for FixedMenuBadge. It reads an object with the string keys title and imageUrl,
 * skipping any others, and writes both back. Reading collects values into locals first, then
 * builds the badge and copies each local into its lateinit field.
 */
package com.evnetra.hellobot.home_section.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions.unexpectedNull

class FixedMenuBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<FixedMenuBadge>() {
  /**
   * selectName matches keys against these options by index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "imageUrl")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FixedMenuBadge").append(')')
      }

  /**
   * On duplicate keys the later value wins, since each branch just reassigns the local.
   */
  override fun fromJson(reader: JsonReader): FixedMenuBadge {
    var title: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of names in options: 0 is title, 1 is imageUrl.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected; only an absent key leaves the local null.
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
            "imageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON reads the still-uninitialized lateinit field, which throws
    // UninitializedPropertyAccessException instead of a JsonDataException.
    return FixedMenuBadge().apply {
      this.title = title ?: this.title
      this.imageUrl = imageUrl ?: this.imageUrl
    }
  }

  /**
   * A null value is refused; callers wanting null output must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FixedMenuBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
