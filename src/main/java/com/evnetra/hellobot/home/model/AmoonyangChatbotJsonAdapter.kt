/*
 * Converts AmoonyangChatbot to and from a JSON object with four keys, handing each value to
 * Moshi's Int and String adapters. toJson writes the keys in a fixed order, while fromJson accepts
 * them in any order into nullable locals and builds the data class only after the object is
 * closed. A key holding JSON null fails as soon as it is read, but an absent key fails only once
 * the whole object has been consumed.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AmoonyangChatbotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AmoonyangChatbot>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is seq and 3 is activeProfileUrl,
   * which fills profileUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "name", "originalName",
      "activeProfileUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value_: AmoonyangChatbot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("originalName")
    stringAdapter.toJson(writer, value_.originalName)
    writer.name("activeProfileUrl")
    stringAdapter.toJson(writer, value_.profileUrl)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AmoonyangChatbot {
    var seq: Int? = null
    var name: String? = null
    var originalName: String? = null
    var profileUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          originalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalName",
              "originalName", reader)
        }
        3 -> {
          profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUrl",
              "activeProfileUrl", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped so the reader stays positioned on the next
          // key, whatever shape the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in parameter order, so if both seq and name are absent the error reports seq.
    return AmoonyangChatbot(
        seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        originalName = originalName ?: throw Util.missingProperty("originalName", "originalName",
            reader),
        profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "activeProfileUrl",
            reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "AmoonyangChatbot" + ")"
}
