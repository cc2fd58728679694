/*
 * Converts JSON objects to RecommendedSkillItem and back with Moshi. fromJson reads three keys,
 * throwing on a JSON null for any of them. It clears a mask bit for each of the two defaulted
 * integers it finds. After the object closes, it calls the constructor directly when both integers
 * were present. Otherwise it calls a cached synthetic constructor that fills in the defaults.
 * toJson writes the three keys in the same order and naming.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor

/*
================================================================
GeneratedJsonAdapter(RecommendedSkillItem)
================================================================*/
public class RecommendedSkillItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendedSkillItem>() {
  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RecommendedSkillItem").append(')')
    }

  /**
   * The key tordaVelSeq fills the fixedMenuSeq property, both here and in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "chatbotSeq",
      "tordaVelSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "chatbotSeq")

  @Volatile
  private var constructorRef: Constructor<RecommendedSkillItem>? = null

  public override fun fromJson(reader: JsonReader): RecommendedSkillItem {
    // Bit 0x02 stands for chatbotSeq and bit 0x04 for fixedMenuSeq; imageUrl has no default, so it
    // has no bit.
    var mask0 = -1
    var imageUrl: String? = null
    var chatbotSeq: Int? = 0
    var fixedMenuSeq: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> {
          chatbotSeq = intAdapter.fromJson(reader) ?: throw unexpectedNull("chatbotSeq",
              "chatbotSeq", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          fixedMenuSeq = intAdapter.fromJson(reader) ?: throw unexpectedNull("tordaVelSeq",
              "tordaVelSeq", reader)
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
    // 0xfffffff9 is -1 with bits 0x02 and 0x04 cleared. For example,
    // {"imageUrl":"a","chatbotSeq":5} leaves mask0 at 0xfffffffd and goes to the reflective
    // branch.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecommendedSkillItem(
          imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
          chatbotSeq = chatbotSeq!!,
          fixedMenuSeq = fixedMenuSeq!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RecommendedSkillItem> = this.constructorRef ?:
          RecommendedSkillItem::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
              Int::class.java, Int::class.java, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // With bit 0x04 still set, the synthetic constructor ignores the passed fixedMenuSeq and
      // applies its default 0, giving chatbotSeq 5 and fixedMenuSeq 0 in the example above.
      val result = localConstructor.newInstance(
          imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
          chatbotSeq,
          fixedMenuSeq,
          mask0,
          null
      )
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecommendedSkillItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("chatbotSeq")
    intAdapter.toJson(writer, value_.chatbotSeq)
    writer.name("tordaVelSeq")
    intAdapter.toJson(writer, value_.fixedMenuSeq)
    writer.endObject()
  }
}
