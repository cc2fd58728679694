/*
 * Converts the SkillDetail response object to and from JSON with a string "action" and a nested
 * "parameter" object, whose conversion is delegated to the SkillParam adapter. fromJson consumes
 * the whole object first. It then chooses between the ordinary constructor and the reflective
 * defaults constructor according to the presence mask. The reflective constructor is looked up
 * once and kept in constructorRef. toJson always writes both keys, action first.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * SkillDetail has a default for action, so construction depends on whether the JSON supplied it.
 */
public class RelationReportWebResponse_SkillDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelationReportWebResponse.SkillDetail>() {
  /**
   * selectName returns 0 for "action", 1 for "parameter" and -1 for anything else; the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "action")

  /**
   * Obtained from the Moshi instance at construction, so the nested adapter is resolved once and
   * reused for every read and write.
   */
  private val skillParamAdapter: JsonAdapter<RelationReportWebResponse.SkillDetail.SkillParam> =
      moshi.adapter<RelationReportWebResponse.SkillDetail.SkillParam>(RelationReportWebResponse.SkillDetail.SkillParam::class.java,
      emptySet(), "parameter")

  /**
   * Cached after first lookup; a race only repeats the lookup, and volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportWebResponse.SkillDetail>? = null

  /**
   * A non-object input fails in beginObject before any local is set.
   */
  public override fun fromJson(reader: JsonReader): RelationReportWebResponse.SkillDetail {
    reader.beginObject()
    var action: String? = null
    var parameter: RelationReportWebResponse.SkillDetail.SkillParam? = null
    // Each cleared bit marks a defaulted parameter that was present; bit 0 is action. Starting at
    // -1 means every default is still pending.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          // Clearing bit 0 records that action was read, so the constructor must not apply its
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // parameter has no default, so it never touches the mask and is required either way.
          parameter = skillParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameter",
              "parameter", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, so nested arrays or objects under an unknown key do not
          // leave the reader misaligned.
          reader.skipValue()
        }
      }
    }
    // Example: {"parameter":{"skillSeq":3}} leaves mask0 at -1, so the reflective branch runs and
    // action gets its default; adding "action":"x" makes mask0 -2 and the direct branch runs.
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, so every defaulted value arrived and the plain
    // constructor can be used without reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are non-null, actual call the canonical constructor.
      return RelationReportWebResponse.SkillDetail(
          action = action as String,
          parameter = parameter ?: throw Util.missingProperty("parameter", "parameter", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelationReportWebResponse.SkillDetail> =
          constructorRef ?:
          RelationReportWebResponse.SkillDetail::class.java.getDeclaredConstructor(String::class.java,
          RelationReportWebResponse.SkillDetail.SkillParam::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The synthetic constructor takes the values, the mask and a marker; set mask bits tell it
      // which defaults to apply, so a null action here is replaced by its default.
      return localConstructor.newInstance(
          action,
          parameter ?: throw Util.missingProperty("parameter", "parameter", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RelationReportWebResponse.SkillDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("parameter")
    skillParamAdapter.toJson(writer, value_.parameter)
    writer.endObject()
  }

  /**
   * 59 is the exact result length: 21 for the prefix, 37 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RelationReportWebResponse.SkillDetail").append(')')
  }
}
