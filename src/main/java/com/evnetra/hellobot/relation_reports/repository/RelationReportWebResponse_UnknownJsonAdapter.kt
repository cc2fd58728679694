/*
 * Maps the Unknown response object to and from a JSON object with a single optional string
 * "action". Reading scans every key and records with a bit mask whether "action" was read. It
 * constructs through the plain constructor when it was, or through a reflectively found defaults
 * constructor when it was not. Writing always emits "action".
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Unknown is also the bridge's fallback value, so action carries a default and may be absent in
 * the JSON.
 */
public class RelationReportWebResponse_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<RelationReportWebResponse.Unknown>() {
  /**
   * Index 0 is "action"; any other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "action")

  /**
   * Reflection lookup is done once and reused across calls.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.Unknown>? = null

  /**
   * An explicit "action": null throws straight away, while a missing key is legal and leads to the
   * default.
   */
  public override fun fromJson(reader: JsonReader): RelationReportWebResponse.Unknown {
    reader.beginObject()
    var action: String? = null
    // Bit 0 set means action was not seen and its default must be applied.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          // Only action is tracked, so after reading it the mask equals 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key,
          // however deeply the skipped value nests.
          reader.skipValue()
        }
      }
    }
    // The reader has fully consumed this object before either construction path runs.
    reader.endObject()
    // When action was present the ordinary constructor is called directly; otherwise the default
    // is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are non-null, actual call the canonical constructor.
      return RelationReportWebResponse.Unknown(
          action = action as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelationReportWebResponse.Unknown> =
          constructorRef ?:
          RelationReportWebResponse.Unknown::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // mask0 here is -1, so the synthetic constructor fills in action's default; the trailing
      // null is the marker argument.
      return localConstructor.newInstance(
          action,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RelationReportWebResponse.Unknown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * 55 is the exact result length: 21 for the prefix, 33 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.Unknown").append(')')
  }
}
