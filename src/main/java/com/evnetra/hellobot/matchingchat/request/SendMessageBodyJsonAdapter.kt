/*
 * Converts SendMessageBody to and from a JSON object with one "text" key, reading by matching
 * names in a loop and writing the key explicitly. Reading accepts extra keys in any order, but
 * fails when "text" is missing or null. Writing refuses a null body instead of emitting JSON null.
 */
package com.evnetra.hellobot.matchingchat.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonExceptions

class SendMessageBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageBody>() {
  /**
   * selectName returns index 0 for "text" and -1 for any other name, and the when branches in
   * fromJson depend on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(),
      "text")


  public override fun fromJson(reader: JsonReader): SendMessageBody {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If "text" appears twice, the later value overwrites the earlier one.
        0 -> text = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("text", "text", reader)
      }
    }
    reader.endObject()
    return SendMessageBody(
        text = text ?: throw JsonExceptions.missingProperty("text", "text", reader)
        )
  }

  /**
   * Example: SendMessageBody("hi") is written as {"text":"hi"}.
   */
  public override fun toJson(writer: JsonWriter, value_: SendMessageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SendMessageBody").append(')')
  }
}
