/*
 * Converts between a JSON object and ChatBotLanguageData through Moshi. fromJson walks the
 * object's keys, matches each against options and hands its value to the adapter for that field's
 * type, then builds the data class once the object is closed. toJson writes the four fields back
 * in a fixed order. The string, boolean and int adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ChatBotLanguageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatBotLanguageData>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0 to 3 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "inUse", "chatbotSeq")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "code"
    )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(),
      "inUse"
    )

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(
      Int::class.javaPrimitiveType,
      emptySet(),
      "chatbotSeq"
    )

  override fun fromJson(reader: JsonReader): ChatBotLanguageData {
    var code: String? = null
    var title: String? = null
    var inUse: Boolean? = null
    var chatbotSeq: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws right here. A repeated key simply
        // overwrites the earlier value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> inUse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inUse", "inUse", reader)
        3 -> chatbotSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options are consumed whole, so extra fields in the JSON do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four keys missing from the object throws missingProperty, so every field is
    // required.
    return ChatBotLanguageData(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        inUse = inUse ?: throw Util.missingProperty("inUse", "inUse", reader),
        chatbotSeq = chatbotSeq ?: throw Util.missingProperty("chatbotSeq", "chatbotSeq", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatBotLanguageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("inUse")
    booleanAdapter.toJson(writer, value_.inUse)
    writer.name("chatbotSeq")
    intAdapter.toJson(writer, value_.chatbotSeq)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChatBotLanguageData").append(')')
    }
}
