/*
 * Converts the SkillParam object to and from a JSON object with the single integer key "skillSeq".
 * Reading keeps the value in a nullable Int until the object closes, so absence can be told apart
 * from a parsed zero. Writing emits the one key.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RelationReportWebResponse_SkillDetail_SkillParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelationReportWebResponse.SkillDetail.SkillParam>() {
  /**
   * skillSeq is the only known key and maps to index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skillSeq")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "skillSeq")

  /**
   * Parses an object with one required integer skillSeq; a missing key or explicit null both
   * throw.
   */
  public override fun fromJson(reader: JsonReader):
      RelationReportWebResponse.SkillDetail.SkillParam {
    reader.beginObject()
    // Null here means the key has not been read yet; a JSON 0 is stored as 0 and passes the later
    // check.
    var skillSeq: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Int adapter rejects non-numeric or fractional values before the null check runs.
        0 -> skillSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillSeq",
            "skillSeq", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed with their value so parsing keeps going.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"skillSeq":7} this yields skillSeq 7; for {} the elvis throws a missing-property error
    // after endObject.
    return RelationReportWebResponse.SkillDetail.SkillParam(
        skillSeq = skillSeq ?: throw Util.missingProperty("skillSeq", "skillSeq", reader)
    )
  }

  public override
      /**
       * Writes skillSeq as a JSON number; a null value throws instead of writing null.
       */
      fun toJson(writer: JsonWriter, value_: RelationReportWebResponse.SkillDetail.SkillParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skillSeq")
    intAdapter.toJson(writer, value_.skillSeq)
    writer.endObject()
  }

  /**
   * 70 is the exact result length: 21 for the prefix, 48 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.SkillDetail.SkillParam")
      append(')')
  }
}
