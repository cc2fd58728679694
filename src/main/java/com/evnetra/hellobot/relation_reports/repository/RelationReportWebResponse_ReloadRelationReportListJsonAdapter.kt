/*
 * Maps the ReloadRelationReportList message to and from JSON carrying one string "action" that may
 * be omitted. Reading loops over the keys and records in a bit mask whether "action" arrived. It
 * then constructs the value directly, or through a lazily cached reflective constructor that
 * supplies the default. Writing emits a single-key object.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationReportWebResponse_ReloadRelationReportListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.ReloadRelationReportList>() {
  /**
   * "action" is the only recognised key; unknown keys fall to -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * Shared across calls and threads; volatile, so a constructor stored by one thread is visible to
   * others, and null only means the lookup has not happened yet.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.ReloadRelationReportList>? =
      null

  /**
   * An explicit "action": null throws at once, whereas a missing key is not an error and leads to
   * the default.
   */
  override fun fromJson(reader: JsonReader): RelationReportWebResponse.ReloadRelationReportList {
    var action: String? = null
    // Bit 0 is cleared once 'action' has been read; a set bit means "use the default value".
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          // 'action' is the only defaultable field, so this line clears the single bit that
          // matters.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their value, so a payload with extra fields
          // still parses.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Comparing with 0xfffffffe checks that every defaultable field was supplied; here that is
    // just 'action'.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RelationReportWebResponse.ReloadRelationReportList(
          action = action as String,
      )
    } else {
      // Lookup of the synthetic (String, int, marker) constructor happens once per adapter, only
      // when 'action' is missing.
      val localConstructor: Constructor<RelationReportWebResponse.ReloadRelationReportList> =
          this.constructorRef ?:
          RelationReportWebResponse.ReloadRelationReportList::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Example: input {"other":1} leaves the mask at -1 and action null; passing that mask makes
      // the constructor use action's default.
      localConstructor.newInstance(
          action,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value:
      RelationReportWebResponse.ReloadRelationReportList?) {
    // A null value is never serialised; callers needing null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  /**
   * 72 equals the result length: 21 for the prefix, 50 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.ReloadRelationReportList").append(')') }
}
