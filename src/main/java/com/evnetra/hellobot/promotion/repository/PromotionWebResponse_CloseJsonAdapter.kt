/*
 * Reads and writes Close as a JSON object with the single field "action". fromJson records which
 * fields were present in a bit mask. When "action" is given, it calls the normal constructor.
 * Otherwise it calls Kotlin's default-argument constructor through reflection with that mask, so
 * the ActionType default applies. That constructor is looked up once and cached.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.promotion.repository.PromotionWebResponse.Close
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class PromotionWebResponse_CloseJsonAdapter(moshi: Moshi) : JsonAdapter<Close>() {
  /**
   * Concurrent first calls may each look up the constructor and store the same one; after that the
   * cached value is reused.
   */
  @Volatile
  private var constructorRef: Constructor<Close>? = null

  override fun fromJson(reader: JsonReader): Close {
    reader.beginObject()
    var action: String? = null
    // Bit 0 stays set while "action" is absent, so the default value is used
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          action = stringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("action", "action",
              reader)
          // Clears bit 0: -1 and 0xfffffffe gives -2, meaning "action" was supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is -2 only when "action" was read, so the plain constructor can be used.
    if (mask0 == 0xfffffffe.toInt()) {
      return Close(
          action = action as String
      )
    }
    // Defaults are applied through the synthetic constructor
    val localConstructor: Constructor<Close> = this.constructorRef
        ?: Close::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For "{}" the mask stays -1 and action stays null, so bit 0 tells the constructor to use the
    // default "goBack". The trailing null fills the marker parameter.
    return localConstructor.newInstance(action, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Close?) {
    if (value_ == null) {
      // Rejects null values; nullable use needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PromotionWebResponse.Close").append(')')
  }

  /**
   * Index 0 of these options matches branch 0 in fromJson. Any other name gives -1 and is skipped
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")
}
