/*
 * Maps the ShareLink response object to and from JSON with a string "action" and a nested
 * "parameter" object handled by the ShareParam adapter from the same Moshi instance. fromJson
 * reads whatever keys arrive, in any order, and uses a bit mask to know whether "action" was
 * given. It then builds the value with the plain constructor, or with a cached reflective one that
 * applies action's default. In both cases a missing "parameter" throws.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationReportWebResponse_ShareLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.ShareLink>() {
  /**
   * Option indices: 0 is "action", 1 is "parameter"; the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * Parsing and writing of the nested object are delegated to this adapter, so its own
   * required-field checks run inside the "parameter" branch.
   */
  private val shareParamAdapter: JsonAdapter<
      RelationReportWebResponse.ShareLink.ShareParam> = moshi.adapter(
      RelationReportWebResponse.ShareLink.ShareParam::class.java, emptySet(), "parameter")

  /**
   * Stays null until the first input without "action"; later calls reuse the stored constructor,
   * and volatile publishes it to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.ShareLink>? = null

  override fun fromJson(reader: JsonReader): RelationReportWebResponse.ShareLink {
    var action: String? = null
    var parameter: RelationReportWebResponse.ShareLink.ShareParam? = null
    // Bit 0 is cleared once 'action' has been read; a set bit means "use the default value".
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          // -1 masked with 0xfffffffe gives 0xfffffffe (-2 as an Int), the only value the
          // direct-construction check accepts.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for "parameter" throws straight away, before the object is
        // finished.
        1 -> parameter = shareParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "parameter", "parameter", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 'action' falls back to its default only through the reflective path; 'parameter' is required
    // either way.
    return if (_mask0 == 0xfffffffe.toInt()) {
      // The cast holds because the mask can only be -2 once branch 0 has stored a non-null action.
      RelationReportWebResponse.ShareLink(
          action = action as String,
          parameter = parameter ?: throw Util.missingProperty("parameter", "parameter", reader)
      )
    } else {
      // The defaults constructor takes (String, ShareParam, int mask, marker) and is cached after
      // the first lookup.
      val localConstructor: Constructor<RelationReportWebResponse.ShareLink> =
          this.constructorRef ?:
          RelationReportWebResponse.ShareLink::class.java.getDeclaredConstructor(String::class.java,
          RelationReportWebResponse.ShareLink.ShareParam::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          action,
          parameter ?: throw Util.missingProperty("parameter", "parameter", reader),
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.ShareLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("parameter")
    // The nested object is written through the same ShareParam adapter, so its output rules apply
    // inside "parameter".
    shareParamAdapter.toJson(writer, value.parameter)
    writer.endObject()
  }

  /**
   * 57 is the exact result length: 21 for the prefix, 35 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.ShareLink").append(')') }
}
