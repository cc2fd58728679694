/*
 * Reads ShareParam by filling one nullable local per key, skipping everything else, and enforcing
 * presence only after the object closes. It writes the object back with shareLink first and
 * shareTitle second. One String adapter serves both fields, since they share the type and carry no
 * qualifier annotations.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes ShareParam as an object with exactly the string fields "shareLink" and
 * "shareTitle", both required and non-null.
 */
class RelationReportWebResponse_ShareLink_ShareParamJsonAdapter(moshi: Moshi) : JsonAdapter<RelationReportWebResponse.ShareLink.ShareParam>() {
  /**
   * Indices returned by selectName follow this order: 0 is shareLink, 1 is shareTitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shareLink", "shareTitle")

  /**
   * Reused for both shareLink and shareTitle, even though it was requested under the name
   * "shareLink".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "shareLink")

  /**
   * beginObject throws if the next token is not an object, so an array or string in this position
   * fails before any field is read.
   */
  public override fun fromJson(reader: JsonReader): RelationReportWebResponse.ShareLink.ShareParam {
    reader.beginObject()
    var shareLink: String? = null
    var shareTitle: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later as a missing property.
        0 -> shareLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareLink",
            "shareLink", reader)
        1 -> shareTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareTitle",
            "shareTitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped so extra fields from the page do not break parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; missing keys are reported only after that, so an input
    // with neither key fails on shareLink first.
    reader.endObject()
    // A key repeated in the input keeps its last value.
    return RelationReportWebResponse.ShareLink.ShareParam(
        shareLink = shareLink ?: throw Util.missingProperty("shareLink", "shareLink", reader),
        shareTitle = shareTitle ?: throw Util.missingProperty("shareTitle", "shareTitle", reader)
    )
  }

  /**
   * Null is rejected; callers wanting null output must use nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: RelationReportWebResponse.ShareLink.ShareParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shareLink")
    stringAdapter.toJson(writer, value_.shareLink)
    writer.name("shareTitle")
    stringAdapter.toJson(writer, value_.shareTitle)
    writer.endObject()
  }

  /**
   * 68 is the exact result length: 21 for the prefix, 46 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.ShareLink.ShareParam")
      append(')')
    }
}
