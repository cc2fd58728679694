/*
 * Reads and writes LogEventParam as a JSON object with two required string fields, "name" and
 * "params". Neither has a default, so no bit mask or reflection is needed. An explicit null throws
 * while reading. A field that never appears throws only after the whole object has been consumed.
 * Unknown fields are skipped with their values.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.promotion.repository.PromotionWebResponse.LogEvent.LogEventParam
import jsonutil.JsonExceptions

class PromotionWebResponse_LogEvent_LogEventParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogEventParam>() {
  override fun fromJson(reader: JsonReader): LogEventParam {
    reader.beginObject()
    var name: String? = null
    var params: String? = null
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name",
            reader)
        1 -> params = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("params", "params",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked after the object ends, "name" first, so an object lacking both
    // reports only "name".
    return LogEventParam(
        name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
        params = params ?: throw JsonExceptions.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogEventParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("params")
    stringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("PromotionWebResponse.LogEvent.LogEventParam").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

  /**
   * One String adapter serves both fields, although it was requested under the label "name".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
}
