/*
 * Converts ConversationMomentItem to and from JSON with Moshi. fromJson walks the object once,
 * matching names against a fixed options table and recording in a bit mask which defaulted fields
 * were present. The mask then picks either the direct constructor or the defaults constructor,
 * which is found by reflection and cached. toJson writes all seven fields in a fixed order.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.ConversationMomentUiItem.ConversationMomentItem
import jsonutil.JsonExceptions
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ConversationMomentUiItem_ConversationMomentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationMomentItem>() {
  /**
   * The indexes returned by selectName follow this list, so 0 is seq and 6 is elapsedTime.
   * Reordering the list would send values to the wrong branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "userName",
      "userProfileUrl", "imageUrl", "thumbnailUrl", "isMine", "elapsedTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "seq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMine")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "elapsedTime")

  @Volatile
  private var constructorRef: Constructor<ConversationMomentItem>? = null

  override fun toString(): String {
    return StringBuilder(69)
      .append("GeneratedJsonAdapter(").append("ConversationMomentUiItem.ConversationMomentItem")
      .append(')')
      .toString()
  }

  override fun fromJson(reader: JsonReader): ConversationMomentItem {
    // Defaulted fields start at their declared defaults, while the required strings start as null
    // so that a missing one can be detected.
    var seq: Int? = 0
    var userName: String? = null
    var userProfileUrl: String? = null
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var isMine: Boolean? = false
    var elapsedTime: Long? = 0L
    // All bits start set, and a bit is cleared when its field is read. Each field uses the bit at
    // its parameter position: bit 0 for seq, bit 5 for isMine and bit 6 for elapsedTime.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          seq = intAdapter.fromJson(reader)
          // An explicit JSON null is rejected even though this field has a default.
          if (seq == null) throw JsonExceptions.unexpectedNull("seq", "seq", reader)
          mask = mask and 0x1.inv()
        }
        1 -> userName = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("userName", "userName", reader)
        2 -> userProfileUrl = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("userProfileUrl", "userProfileUrl", reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
        4 -> thumbnailUrl = stringAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
        5 -> {
          isMine = booleanAdapter.fromJson(reader)
          if (isMine == null) throw JsonExceptions.unexpectedNull("isMine", "isMine", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          elapsedTime = longAdapter.fromJson(reader)
          if (elapsedTime == null) throw JsonExceptions.unexpectedNull("elapsedTime", "elapsedTime", reader)
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (0xffffffff) and clearing 0x1, 0x20 and 0x40 leaves 0xffffff9e. So this
    // matches only when seq, isMine and elapsedTime were all present and no defaults need
    // applying. A missing required string still throws missingProperty.
    if (mask == 0xffffff9e.toInt()) {
      // All parameters with defaults are non-null, so we can take a fast path.
      return ConversationMomentItem(
          seq = seq!!,
          userName = userName ?: throw JsonExceptions.missingProperty("userName", "userName", reader),
          userProfileUrl = userProfileUrl ?:
              throw JsonExceptions.missingProperty("userProfileUrl", "userProfileUrl", reader),
          imageUrl = imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
          thumbnailUrl = thumbnailUrl ?: throw JsonExceptions.missingProperty("thumbnailUrl", "thumbnailUrl",
              reader),
          isMine = isMine!!,
          elapsedTime = elapsedTime!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<ConversationMomentItem> = this.constructorRef ?:
        ConversationMomentItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // The mask bits that are still set tell the defaults constructor which arguments to replace
    // with their declared defaults. For example, JSON without isMine leaves bit 5 set, so isMine
    // becomes false. The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        seq,
        userName ?: throw JsonExceptions.missingProperty("userName", "userName", reader),
        userProfileUrl ?: throw JsonExceptions.missingProperty("userProfileUrl", "userProfileUrl", reader),
        imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
        thumbnailUrl ?: throw JsonExceptions.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
        isMine,
        elapsedTime,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationMomentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, even when it equals its default, so the output always has all seven
    // keys.
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("userProfileUrl")
    stringAdapter.toJson(writer, value_.userProfileUrl)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("isMine")
    booleanAdapter.toJson(writer, value_.isMine)
    writer.name("elapsedTime")
    longAdapter.toJson(writer, value_.elapsedTime)
    writer.endObject()
  }
}
