/*
 * Reads and writes LogEvent as a JSON object with "action" and a nested "parameter" object. Only
 * "action" has a default, so it is the only field tracked in the bit mask. A missing "parameter"
 * always throws. When "action" is present, the normal constructor is used. Otherwise the reflected
 * default-argument constructor receives the mask and fills in "logEvent". Unknown fields are
 * skipped, and the nested object is delegated to the LogEventParam adapter.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.promotion.repository.PromotionWebResponse.LogEvent
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class PromotionWebResponse_LogEventJsonAdapter(moshi: Moshi) : JsonAdapter<LogEvent>() {
  @Volatile
  private var constructorRef: Constructor<LogEvent>? = null

  override fun fromJson(reader: JsonReader): LogEvent {
    reader.beginObject()
    var action: String? = null
    var parameter: LogEvent.LogEventParam? = null
    // Bit 0 stays set while "action" is absent, so the default value is used
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Parameter has no default, so it sets no mask bit. An explicit null throws right away.
        1 -> parameter = logEventParamAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("parameter", "parameter",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return LogEvent(
          action = action as String,
          parameter = parameter ?: throw JsonExceptions.missingProperty("parameter", "parameter", reader)
      )
    }
    // Defaults are applied through the synthetic constructor
    val localConstructor: Constructor<LogEvent> = this.constructorRef
        ?: LogEvent::class.java.getDeclaredConstructor(String::class.java,
            LogEvent.LogEventParam::class.java, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For {"parameter":{"name":"a","params":"b"}} the mask stays -1, so the constructor applies
    // the default action "logEvent".
    return localConstructor.newInstance(
        action,
        parameter ?: throw JsonExceptions.missingProperty("parameter", "parameter", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("parameter")
    // The nested object is written through the same adapter that reads it, so both directions use
    // one field layout.
    logEventParamAdapter.toJson(writer, value_.parameter)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PromotionWebResponse.LogEvent").append(')')
  }

  /**
   * Order matters: "action" is branch 0 and "parameter" is branch 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val logEventParamAdapter: JsonAdapter<LogEvent.LogEventParam> =
      moshi.adapter(LogEvent.LogEventParam::class.java, emptySet(), "parameter")
}
