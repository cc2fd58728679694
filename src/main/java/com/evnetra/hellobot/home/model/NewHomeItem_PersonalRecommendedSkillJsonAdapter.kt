/*
 * Converts PersonalRecommendedSkill to and from JSON with three fields: a required list
 * "recommendedSkillList", a required string "lastUsedSkillName" and an int "lastUsedSkillSeq" that
 * may be omitted. fromJson records in a bit mask whether the int was read. When it was, the plain
 * constructor is called. When it was not, a reflective constructor taking that mask is used, so
 * the class's own default for the parameter applies. That constructor is looked up once and cached
 * in a volatile field shared by later calls.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import java.util.ArrayList

public class NewHomeItem_PersonalRecommendedSkillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.PersonalRecommendedSkill>() {
  /**
   * Indexes 0, 1 and 2 follow the order of these names and must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendedSkillList",
      "lastUsedSkillName", "lastUsedSkillSeq")

  private val arrayListOfRecommendedSkillItemAdapter: JsonAdapter<ArrayList<RecommendedSkillItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, RecommendedSkillItem::class.java),
      emptySet(), "recommendedSkillList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUsedSkillName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "lastUsedSkillSeq")

  /**
   * Being volatile, a constructor cached by one thread is seen by others; a race only repeats the
   * lookup of the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewHomeItem.PersonalRecommendedSkill>? = null

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.PersonalRecommendedSkill").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.PersonalRecommendedSkill {
    var recommendedSkillList: ArrayList<RecommendedSkillItem>? = null
    var lastUsedSkillName: String? = null
    // 0 is only a placeholder, and whether it reaches the object depends on mask0.
    var lastUsedSkillSeq: Int = 0
    // Every bit starts set, and bit 2 (value 4) is cleared once "lastUsedSkillSeq" is read,
    // marking that parameter as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommendedSkillList = arrayListOfRecommendedSkillItemAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("recommendedSkillList", "recommendedSkillList", reader)
        }
        1 -> {
          lastUsedSkillName = stringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("lastUsedSkillName", "lastUsedSkillName", reader)
        }
        2 -> {
          lastUsedSkillSeq = intAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("lastUsedSkillSeq", "lastUsedSkillSeq", reader)
          // -1 and the inverse of 4 gives -5, the value tested after the loop.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means the int was present, so all three values come from JSON and the ordinary
    // constructor is enough.
    if (mask0 == -5) {
      return NewHomeItem.PersonalRecommendedSkill(
          recommendedSkillList = recommendedSkillList ?: throw
              JsonExceptions.missingProperty("recommendedSkillList", "recommendedSkillList", reader),
          lastUsedSkillName = lastUsedSkillName ?: throw
              JsonExceptions.missingProperty("lastUsedSkillName", "lastUsedSkillName", reader),
          lastUsedSkillSeq = lastUsedSkillSeq
      )
    } else {
      // Some defaults are in use: go through the synthetic default-arguments constructor.
      val localConstructor: Constructor<NewHomeItem.PersonalRecommendedSkill> =
          this.constructorRef ?: NewHomeItem.PersonalRecommendedSkill::class.java.getDeclaredConstructor(
          ArrayList::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Storing the result lets later calls skip the reflective lookup.
          this.constructorRef = it }
      // The arguments are the three fields, the mask saying which defaults apply, and null for the
      // marker. lastUsedSkillSeq is still 0 here but is replaced by the default because its bit is
      // set. Missing required fields still throw.
      return localConstructor.newInstance(
          recommendedSkillList ?: throw JsonExceptions.missingProperty("recommendedSkillList",
              "recommendedSkillList", reader), lastUsedSkillName ?: throw
              JsonExceptions.missingProperty("lastUsedSkillName", "lastUsedSkillName", reader),
          lastUsedSkillSeq, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, skill: NewHomeItem.PersonalRecommendedSkill?):
      Unit {
    // toJson always writes all three fields, including a lastUsedSkillSeq that came from a
    // default, but null input is refused.
    if (skill == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendedSkillList")
    arrayListOfRecommendedSkillItemAdapter.toJson(writer, skill.recommendedSkillList)
    writer.name("lastUsedSkillName")
    stringAdapter.toJson(writer, skill.lastUsedSkillName)
    writer.name("lastUsedSkillSeq")
    intAdapter.toJson(writer, skill.lastUsedSkillSeq)
    writer.endObject()
  }
}
