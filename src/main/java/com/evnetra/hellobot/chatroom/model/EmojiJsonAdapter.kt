/*
 * Converts Emoji to and from a JSON object with the keys seq, emoji and text using Moshi. fromJson
 * reads the object once. It matches each name against the options table by index, skips unknown
 * names together with their values, and then copies only the keys it found onto a fresh Emoji.
 * toJson writes all three keys in a fixed order and rejects a null Emoji.
 */
package com.evnetra.hellobot.chatroom.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class EmojiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Emoji>() {
  /**
   * The index of each name here is the branch number used in fromJson, so reordering these names
   * would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "emoji", "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "seq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "emoji")

  @Volatile
  private var constructorRef: Constructor<Emoji>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Emoji").append(')')
    }

  override fun fromJson(reader: JsonReader): Emoji {
    var seq: Int? = null
    var emoji: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, unlike an absent
          // key.
          seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        }
        1 -> {
          emoji = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emoji",
              "emoji", reader)
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
      }
    }
    reader.endObject()
    // Missing fields keep the values of a default-constructed Emoji.
    val result = Emoji()
    result.seq = seq ?: result.seq
    result.emoji = emoji ?: result.emoji
    result.text = text ?: result.text
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Emoji?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer,  value_.seq)
    writer.name("emoji")
    stringAdapter.toJson(writer,  value_.emoji)
    writer.name("text")
    stringAdapter.toJson(writer,  value_.text)
    writer.endObject()
  }
}
