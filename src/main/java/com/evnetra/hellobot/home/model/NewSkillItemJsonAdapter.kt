/*
 * Converts between JSON and NewSkillItem with Moshi. fromJson reads the five known keys and
 * records in a bit mask which defaulted properties it saw. It then calls the constructor directly,
 * or, if any of them was absent, a defaults constructor found by reflection and cached. The key
 * tordaVelSeq fills fixedMenuSeq in both directions.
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
GeneratedJsonAdapter(NewSkillItem)
================================================================*/
public class NewSkillItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewSkillItem>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NewSkillItem").append(')')
    }

  /**
   * selectName returns these indexes 0 to 4, and the when branches below follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "isOpen", "leftTime",
      "chatbotSeq", "tordaVelSeq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOpen")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "leftTime")

  /**
   * Shared by chatbotSeq and tordaVelSeq.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "chatbotSeq")

  /**
   * Filled on the first use of the defaults path; volatile so other threads see the stored lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NewSkillItem>? = null

  public override fun fromJson(reader: JsonReader): NewSkillItem {
    // Bits 1 to 4 stand for isOpen, leftTime, chatbotSeq and fixedMenuSeq. imageUrl has no bit
    // because it has no default and must be present.
    var mask0 = -1
    var imageUrl: String? = null
    // These starting values are only placeholders. A property that is never read keeps its mask
    // bit set and gets the data class default instead.
    var isOpen: Boolean? = false
    var leftTime: Long? = -1L
    var chatbotSeq: Int? = 0
    var fixedMenuSeq: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> {
          isOpen = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOpen", "isOpen",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          leftTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("leftTime", "leftTime",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          chatbotSeq = intAdapter.fromJson(reader) ?: throw unexpectedNull("chatbotSeq",
              "chatbotSeq", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          fixedMenuSeq = intAdapter.fromJson(reader) ?: throw unexpectedNull("tordaVelSeq",
              "tordaVelSeq", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 (0x1E) cleared, so all four defaulted keys were read. If
    // only leftTime is missing, bit 2 stays set and the reflective path runs.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewSkillItem(
          imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
          isOpen = isOpen!!,
          leftTime = leftTime!!,
          chatbotSeq = chatbotSeq!!,
          fixedMenuSeq = fixedMenuSeq!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewSkillItem> = this.constructorRef ?:
          NewSkillItem::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
              Long::class.java, Int::class.java, Int::class.java, Int::class.java,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter. imageUrl is checked while the arguments are
      // built, so a missing imageUrl throws before any instance is made.
      return localConstructor.newInstance(
          imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
          isOpen,
          leftTime,
          chatbotSeq,
          fixedMenuSeq,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all five keys every time, so a written item reads back through the direct constructor
   * path.
   */
  public override fun toJson(writer: JsonWriter, value_: NewSkillItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("isOpen")
    booleanAdapter.toJson(writer, value_.isOpen)
    writer.name("leftTime")
    longAdapter.toJson(writer, value_.leftTime)
    writer.name("chatbotSeq")
    intAdapter.toJson(writer, value_.chatbotSeq)
    writer.name("tordaVelSeq")
    intAdapter.toJson(writer, value_.fixedMenuSeq)
    writer.endObject()
  }
}
