/*
 * Converts the LogEventGA response object to and from a JSON object with the keys "action" and
 * "parameter". The "parameter" value is handled by the nested GAParam adapter taken from the Moshi
 * instance. Reading walks the keys once and records in a bit mask whether "action" appeared. It
 * then builds the value through the ordinary constructor, or, when "action" is absent, through a
 * reflectively found constructor that fills in its default.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationReportWebResponse_LogEventGAJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.LogEventGA>() {
  /**
   * Option indices: 0 is "action", 1 is "parameter"; reordering these strings breaks the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val gAParamAdapter: JsonAdapter<RelationReportWebResponse.LogEventGA.GAParam> =
      moshi.adapter(RelationReportWebResponse.LogEventGA.GAParam::class.java, emptySet(),
      "parameter")

  /**
   * Null until the first input lacking "action"; fromJson then stores the reflective constructor
   * here and later calls reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.LogEventGA>? = null

  override fun fromJson(reader: JsonReader): RelationReportWebResponse.LogEventGA {
    var action: String? = null
    var parameter: RelationReportWebResponse.LogEventGA.GAParam? = null
    // Bit 0 is cleared once 'action' has been read; a set bit means "use the default value".
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          // Worked value: -1 is 0xffffffff, and masking with 0xfffffffe leaves 0xfffffffe, which
          // is -2 as an Int.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for "parameter" fails here; an absent key is only reported after
        // the object ends.
        1 -> parameter = gAParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameter",
            "parameter", reader)
        -1 -> {
          // Index -1 means no option matched; the name and its whole value are consumed so the
          // loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only 'action' is tracked in the mask, so 'parameter' is required on both construction paths.
    return if (_mask0 == 0xfffffffe.toInt()) {
      // The cast cannot fail: the mask equals -2 only after branch 0 ran, and that branch throws
      // rather than store null.
      RelationReportWebResponse.LogEventGA(
          action = action as String,
          parameter = parameter ?: throw Util.missingProperty("parameter", "parameter", reader)
      )
    } else {
      // The defaults constructor signature is (String, GAParam, int mask, marker); the cache is
      // filled the first time 'action' is missing.
      val localConstructor: Constructor<RelationReportWebResponse.LogEventGA> =
          this.constructorRef ?:
          RelationReportWebResponse.LogEventGA::class.java.getDeclaredConstructor(String::class.java,
          RelationReportWebResponse.LogEventGA.GAParam::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // action is still null here; bit 0 of the mask tells the constructor to use its default, and
      // the trailing null fills the marker slot.
      localConstructor.newInstance(
          action,
          parameter ?: throw Util.missingProperty("parameter", "parameter", reader),
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.LogEventGA?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("parameter")
    // 'parameter' is always written because the property cannot be null.
    gAParamAdapter.toJson(writer, value.parameter)
    writer.endObject()
  }

  /**
   * 58 is the exact result length: 21 for the prefix, 36 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.LogEventGA").append(')') }
}
