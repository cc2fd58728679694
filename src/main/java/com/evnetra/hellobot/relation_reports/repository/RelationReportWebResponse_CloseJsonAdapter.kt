/*
 * Converts RelationReportWebResponse.Close to and from a JSON object whose only key is action.
 * fromJson clears bit 0 of a mask when action appears and then builds Close directly. When action
 * is absent it goes through the cached reflective defaults constructor, which fills in the GO_BACK
 * tag. toJson writes the action back.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationReportWebResponse_CloseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.Close>() {
  /**
   * Index 0 in this options list is what selectName returns for "action"; the when branches depend
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * Filled the first time an object lacks action, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.Close>? = null

  override fun fromJson(reader: JsonReader): RelationReportWebResponse.Close {
    // Remains null when absent, and the reflective path pairs that null with bit 0 set so the
    // default is used.
    var action: String? = null
    // Bit 0 is cleared once 'action' has been read; a set bit means "use the default value".
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for action throws unexpectedNull instead of falling back to the
          // default.
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Mask equal to 0xfffffffe means 'action' was present, so the plain constructor is used;
    // otherwise the default value for 'action' is applied.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RelationReportWebResponse.Close(
          action = action as String,
      )
    } else {
      // The synthetic defaults constructor takes the mask and a marker argument; it is looked up
      // once and cached in constructorRef.
      val localConstructor: Constructor<RelationReportWebResponse.Close> =
          this.constructorRef ?:
          RelationReportWebResponse.Close::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Example: {} leaves _mask0 at -1, so action is null here and the constructor produces a
      // Close whose action is goBack.
      localConstructor.newInstance(
          action,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.Close?) {
    if (value == null) {
      // A null Close is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    // action is always written, even when it holds the default.
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.Close").append(')') }
}
