/*
 * Reads and writes ChatbotCategory as JSON through Moshi, with separate adapters for strings, the
 * sort list and booleans. fromJson records which defaulted flags were present in an int mask. If
 * both flags were present, it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, and the mask tells that constructor which parameters
 * take their defaults. toJson always writes all five fields.
 */
package com.evnetra.hellobot.friend_profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.ArrayList

class ChatbotCategoryJsonAdapter(`moshi`: Moshi) : JsonAdapter<ChatbotCategory>() {
  /**
   * Caches the reflected constructor after the first lookup. Concurrent first calls may each look
   * it up, but each one finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChatbotCategory>? = null

  /**
   * Positions 0 to 4 map the five names to the when branches below, and -1 covers any name not in
   * the list.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("key", "title", "sorts", "hasNew", "isBeta")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * A parameterized ArrayList<CategorySortType> type, so each element is read by whatever adapter
   * Moshi supplies for CategorySortType.
   */
  private val arrayListOfCategorySortTypeAdapter:
      JsonAdapter<ArrayList<CategorySortType>?> = moshi.adapter(Types.newParameterizedType(
          ArrayList::class.java, CategorySortType::class.java),
      emptySet(), "sorts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasNew")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChatbotCategory").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChatbotCategory {
    var key: String? = null
    var title: String? = null
    var sorts: ArrayList<CategorySortType>? = null
    // False is only a placeholder; the mask, not these values, records whether the JSON supplied
    // the flags.
    var hasNew: Boolean? = false
    var isBeta: Boolean? = false
    // -1 starts with every bit set. A set bit tells the synthetic constructor to use the default
    // for the parameter at that position.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            key = stringAdapter.fromJson(reader)
            if (key == null) {
                throw unexpectedNull("key", "key", reader)
            }
        }
        1 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                throw unexpectedNull("title", "title", reader)
            }
        }
        2 -> {
            sorts = arrayListOfCategorySortTypeAdapter.fromJson(reader)
            if (sorts == null) {
                throw unexpectedNull("sorts", "sorts", reader)
            }
        }
        3 -> {
            hasNew = booleanAdapter.fromJson(reader)
            if (hasNew == null) {
                throw unexpectedNull("hasNew", "hasNew", reader)
            }
            // Clears bit 3 (0x8), the position of hasNew among the constructor parameters, to mark
            // it as supplied.
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            isBeta = booleanAdapter.fromJson(reader)
            if (isBeta == null) {
                throw unexpectedNull("isBeta", "isBeta", reader)
            }
            // Clears bit 4 (0x10), the position of isBeta.
            mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so both flags were present. For example, JSON
    // that has only hasNew leaves the mask at 0xfffffff7, takes the reflective path, and isBeta
    // gets its default of false.
    if (mask == 0xffffffe7.toInt()) {
      // All parameters with defaults are non-null, we can take the fast path.
      return ChatbotCategory(
          key = key ?: throw missingProperty("key", "key", reader),
          title = title ?: throw missingProperty("title", "title", reader),
          sorts = sorts ?: throw missingProperty("sorts", "sorts", reader),
          hasNew = hasNew!!,
          isBeta = isBeta!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ChatbotCategory> = this.constructorRef ?:
          ChatbotCategory::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ArrayList::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's signature: the five fields, then the mask,
      // then a null marker. The three required fields still throw missingProperty when they are
      // absent.
      return localConstructor.newInstance(
          key ?: throw missingProperty("key", "key", reader),
          title ?: throw missingProperty("title", "title", reader),
          sorts ?: throw missingProperty("sorts", "sorts", reader),
          hasNew,
          isBeta,
          mask,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  /**
   * The flags are written even when they hold their default values, so this output read back
   * through fromJson takes the fast path.
   */
  public override fun toJson(writer: JsonWriter, value: ChatbotCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sorts")
    arrayListOfCategorySortTypeAdapter.toJson(writer, value.sorts)
    writer.name("hasNew")
    booleanAdapter.toJson(writer, value.hasNew)
    writer.name("isBeta")
    booleanAdapter.toJson(writer, value.isBeta)
    writer.endObject()
  }
}
