/*
 * Converts between JSON objects and MatchingChannelInfo for Moshi by mapping the eight JSON keys
 * in options onto constructor arguments. fromJson walks the object once. It matches each key to an
 * index, reads the value through one of the per-type adapters built at construction, and records
 * in a bit mask which of four tracked arguments appeared. After the object closes, the mask
 * decides between calling the constructor directly and calling a reflectively found constructor
 * that takes the mask, which is cached in constructorRef. toJson writes every property back under
 * the same keys in a fixed order.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

internal class MatchingChannelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchingChannelInfo>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson; for example, "remainSecReopenable" is position 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdDateTimestamp",
      "unreadCount", "expireSecInLastMessage", "remainSecReopenable", "otherUserInfo", "chatbotInfo",
      "isEvaluable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One Long adapter serves both createdDateTimestamp and remainSecReopenable, so its "created"
   * label fits only the first of them.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "created")

  /**
   * This Int adapter is shared by unreadCount and expireSecInLastMessage.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadCount")

  private val matchingUserInfoAdapter: JsonAdapter<MatchingUserInfo> =
      moshi.adapter(MatchingUserInfo::class.java, emptySet(), "otherUserInfo")

  private val matchingChatbotInfoAdapter: JsonAdapter<MatchingChatbotInfo> =
      moshi.adapter(MatchingChatbotInfo::class.java, emptySet(), "chatbotInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEvaluable")

  @Volatile
  private var constructorRef: Constructor<MatchingChannelInfo>? = null

  override fun toString(): String = buildString(
      capacity = 41) {
    append("GeneratedJsonAdapter(").append("MatchingChannelInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): MatchingChannelInfo {
    // Required values start as null so a missing key can be detected after the loop, while the
    // four mask-tracked values start at 0, 0L or false and are passed along even when their key
    // never appeared.
    var id: String? = null
    var unreadCountLogical = 0
    var expiredSecondLogcal = 0
    var remainMillis: Long? = null
    var createdKey: Long = 0L
    var otherUserInfo: MatchingUserInfo? = null
    var chatbotInfo: MatchingChatbotInfo? = null
    var isEvaluable = false
    // mask1 starts with all bits set, and reading createdDateTimestamp, unreadCount,
    // expireSecInLastMessage or isEvaluable clears bit 1, 2, 3 or 7, matching those arguments'
    // positions in the constructor call. With all four present, -1 minus 2, 4, 8 and 128 gives
    // -143.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the next hasNext sees the following key,
          // even when the value is a nested object or array.
          reader.skipValue()
        }
        0 -> {
          // A key given twice keeps its last value; if an adapter returns null, parsing aborts
          // with unexpectedNull, naming both the Kotlin property and the JSON key.
          id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        }

        1 -> {
          createdKey = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("created",
              "createdDateTimestamp", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }

        2 -> {
          unreadCountLogical = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("unreadCount",
              "unreadCount", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }

        3 -> {
          expiredSecondLogcal = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "expiredSecond", "expireSecInLastMessage", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }

        4 -> {
          // This key clears no mask bit, so its absence is caught after the loop by
          // missingProperty rather than filled in.
          remainMillis = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("remainMillis",
              "remainSecReopenable", reader)
        }

        5 -> {
          otherUserInfo = matchingUserInfoAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "otherUserInfo", "otherUserInfo", reader)
        }

        6 -> {
          chatbotInfo = matchingChatbotInfoAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "chatbotInfo", "chatbotInfo", reader)
        }

        7 -> {
          isEvaluable = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isEvaluable",
              "isEvaluable", reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Equality with -143 needs all four tracked keys to have been seen; a missing key leaves its
    // bit set, so a payload with no isEvaluable gives -143 + 128 = -15 and falls to the else
    // branch.
    if (mask1 == -143) {
      // All parameters with defaults are set, invoke the constructor directly
      val createdMillis: Long = createdKey
      val unreadCount1: Int = unreadCountLogical
      val unreadCount2: Int = expiredSecondLogcal
      // id, remainMillis, otherUserInfo and chatbotInfo have no mask bit, so if any one is
      // missing, missingProperty is thrown in either branch before an object is built.
      return MatchingChannelInfo(id ?: throw JsonExceptions.missingProperty("id", "id", reader), createdMillis,
          unreadCount1, unreadCount2, remainMillis ?: throw JsonExceptions.missingProperty("remainMillis",
          "remainSecReopenable", reader), otherUserInfo ?: throw JsonExceptions.missingProperty(
          "otherUserInfo", "otherUserInfo", reader), chatbotInfo ?: throw JsonExceptions.missingProperty(
          "chatbotInfo", "chatbotInfo", reader), isEvaluable)
    } else {
      // Some defaulted values are absent; the synthetic constructor fills them in from the mask
      val localConstructor: Constructor<MatchingChannelInfo> = this.constructorRef ?: MatchingChannelInfo::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, MatchingUserInfo::class.java, MatchingChatbotInfo::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonExceptions.defaultConstructorMarker).also {
            this.constructorRef = it
          }
      // mask1 fills the Int slot and null the marker slot; reflection wraps any exception thrown
      // by the constructor in InvocationTargetException.
      return localConstructor.newInstance(id ?: throw JsonExceptions.missingProperty("id", "id", reader),
          createdKey, unreadCountLogical, expiredSecondLogcal, remainMillis ?: throw JsonExceptions.missingProperty("remainMillis", "remainSecReopenable", reader),
          otherUserInfo ?: throw JsonExceptions.missingProperty("otherUserInfo", "otherUserInfo", reader), chatbotInfo ?: throw JsonExceptions.missingProperty("chatbotInfo", "chatbotInfo", reader),
          isEvaluable, mask1, null)
    }
  }

  /**
   * Writes all eight keys, including the four mask-tracked ones, so fromJson on this output clears
   * every tracked bit, reaches -143 and takes the direct-constructor branch.
   */
  override fun toJson(writer: JsonWriter, value_: MatchingChannelInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdDateTimestamp")
    longAdapter.toJson(writer, value_.created)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.name("expireSecInLastMessage")
    intAdapter.toJson(writer, value_.expiredSecond)
    writer.name("remainSecReopenable")
    longAdapter.toJson(writer, value_.remainMillis)
    writer.name("otherUserInfo")
    matchingUserInfoAdapter.toJson(writer, value_.otherUserInfo)
    writer.name("chatbotInfo")
    matchingChatbotInfoAdapter.toJson(writer, value_.chatbotInfo)
    writer.name("isEvaluable")
    booleanAdapter.toJson(writer, value_.isEvaluable)
    writer.endObject()
  }
}
