/*
 * Maps the GAParam object to and from JSON with a required string "name" and an optional string
 * "params". Reading fills two locals from whatever keys appear and skips unknown ones. It checks
 * that "name" was present only after the object closes. Writing always emits both keys in that
 * order.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationReportWebResponse_LogEventGA_GAParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.LogEventGA.GAParam>() {
  /**
   * Index 0 is "name" and 1 is "params"; selectName results map to these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Same String type as stringAdapter but typed nullable, so a JSON null for "params" comes back
   * as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "params")

  override fun fromJson(reader: JsonReader): RelationReportWebResponse.LogEventGA.GAParam {
    var name: String? = null
    var params: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // "params" may be null or absent and stays null either way.
        1 -> params = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults constructor is involved: params is passed as whatever was read, and a missing
    // name throws only once the whole object has been consumed.
    return RelationReportWebResponse.LogEventGA.GAParam(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        params = params,
    )
  }

  override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.LogEventGA.GAParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("params")
    // 'params' is written even when null, so the output carries "params": null unless the writer
    // drops nulls.
    nullableStringAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  /**
   * 66 matches the result length: 21 for the prefix, 44 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.LogEventGA.GAParam").append(
      ')') }
}
