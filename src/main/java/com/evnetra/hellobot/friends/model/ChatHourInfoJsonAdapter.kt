/*
 * Reads and writes ChatHourInfo as a JSON object with openHour and closeHour, both through one
 * nullable Int adapter. While reading, fromJson records which keys appeared in a bitmask. If both
 * keys are present, it calls the constructor directly. Otherwise it calls the defaults
 * constructor, so missing keys get their Kotlin defaults.
 */
package com.evnetra.hellobot.friends.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChatHourInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatHourInfo>() {

  /**
   * The index order must match the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openHour", "closeHour")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "openHour")

  @Volatile
  private var constructorRef: Constructor<ChatHourInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatHourInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatHourInfo {
    var openHour: Int? = null
    var closeHour: Int? = null
    // Each cleared bit marks a property read from JSON; the rest get their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so it stays null instead of becoming 0. A
          // repeated key keeps its last value.
          openHour = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          closeHour = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 of -1 gives -4, which means both keys were present. For example, JSON
    // with only openHour leaves -2, so closeHour falls back to 24.
    return if (mask0 == -4) {
      ChatHourInfo(
          openHour,
          closeHour
      )
    } else {
      val localConstructor: Constructor<ChatHourInfo> = constructorRef
          ?: ChatHourInfo::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the marker
      // slot takes null.
      localConstructor.newInstance(openHour, closeHour, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ChatHourInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openHour")
    nullableIntAdapter.toJson(writer, value.openHour)
    writer.name("closeHour")
    nullableIntAdapter.toJson(writer, value.closeHour)
    writer.endObject()
  }
}
