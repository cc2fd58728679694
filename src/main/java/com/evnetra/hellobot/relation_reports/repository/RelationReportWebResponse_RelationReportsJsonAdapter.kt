/*
 * Maps the RelationReports response object to and from a JSON object holding a single string
 * "action". fromJson reads that key if present and tracks its presence in bit 0 of a mask. It uses
 * the ordinary constructor when the key was supplied, or a cached reflective constructor that
 * applies the default when it was not. toJson always writes the current action.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationReportWebResponse_RelationReportsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.RelationReports>() {
  /**
   * Only "action" is recognised; every other key is skipped without being read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.RelationReports>? = null

  override fun fromJson(reader: JsonReader): RelationReportWebResponse.RelationReports {
    var action: String? = null
    // Bit 0 is cleared once 'action' has been read; a set bit means "use the default value".
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          // Clearing bit 0 records that 'action' came from the JSON, so its default is not used.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Any key other than "action" lands here; skipping both name and value keeps the reader
          // on the next key, however deeply the skipped value nests.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the mask still -1, 'action' was absent and the reflective path supplies the default.
    return if (_mask0 == 0xfffffffe.toInt()) {
      // action is non-null here because the mask only reaches -2 (0xfffffffe) after branch 0
      // stored a checked value.
      RelationReportWebResponse.RelationReports(
          action = action as String,
      )
    } else {
      // The reflective constructor is cached in a volatile field; concurrent first calls may each
      // look it up, but all store the same constructor.
      val localConstructor: Constructor<RelationReportWebResponse.RelationReports> =
          this.constructorRef ?:
          RelationReportWebResponse.RelationReports::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Example: for {} the mask stays -1, so action is passed as null with bit 0 set and the
      // constructor substitutes the default; the final null fills the marker parameter.
      localConstructor.newInstance(
          action,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.RelationReports?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  /**
   * 63 is the exact result length: 21 for the prefix, 41 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.RelationReports").append(')') }
}
