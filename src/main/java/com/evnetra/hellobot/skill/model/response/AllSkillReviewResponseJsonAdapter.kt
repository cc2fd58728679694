/*
 * Converts AllSkillReviewResponse to and from JSON with Moshi, holding one delegate adapter per
 * field type, each looked up from the Moshi instance when this adapter is built. fromJson reads
 * keys by their index in options and rejects explicit nulls for reviews, chatbots and fixedMenus.
 * It also records in mask0 whether nextQuery appeared. After the object ends, it either calls the
 * constructor directly or, when nextQuery is missing, uses a cached reflective constructor that
 * applies its default; absent required keys throw on both paths. toJson writes all four keys in
 * declaration order.
 */
package com.evnetra.hellobot.skill.model.response

import android.util.SparseArray
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home.model.SkillReviewItem
import com.evnetra.hellobot.skill.model.FixedMenuItem
import java.lang.reflect.Constructor

class AllSkillReviewResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<AllSkillReviewResponse>() {
  /**
   * Positions map to fromJson branches 0 to 3; the first name is the JSON key "evaluations", which
   * fills the reviews property.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("evaluations", "nextQuery",
      "chatbots", "fixedMenus")

  private val arrayListOfSkillReviewItemAdapter: com.squareup.moshi.JsonAdapter<ArrayList<SkillReviewItem>>
      = moshi.adapter<ArrayList<SkillReviewItem>>(com.squareup.moshi.Types.newParameterizedType(ArrayList::class.java, SkillReviewItem::class.java), kotlin.collections.emptySet(), "reviews")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "nextQuery")

  /**
   * Moshi has no built-in SparseArray support, so this lookup needs a matching adapter registered
   * with the Moshi instance, or building this class fails.
   */
  private val sparseArrayOfChatbotDataAdapter: com.squareup.moshi.JsonAdapter<SparseArray<ChatbotData>>
      = moshi.adapter<SparseArray<ChatbotData>>(com.squareup.moshi.Types.newParameterizedType(SparseArray::class.java, ChatbotData::class.java), kotlin.collections.emptySet(), "chatbots")

  private val sparseArrayOfFixedMenuItemAdapter: com.squareup.moshi.JsonAdapter<SparseArray<FixedMenuItem>>
      = moshi.adapter<SparseArray<FixedMenuItem>>(com.squareup.moshi.Types.newParameterizedType(SparseArray::class.java, FixedMenuItem::class.java), kotlin.collections.emptySet(), "fixedMenus")

  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<AllSkillReviewResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AllSkillReviewResponse").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AllSkillReviewResponse {
    var reviews0: ArrayList<SkillReviewItem>? = null
    var nextQuery1: String? = null
    var chatbots2: SparseArray<ChatbotData>? = null
    var fixedMenus3: SparseArray<FixedMenuItem>? = null
    // Bit 1 stands for nextQuery, the only parameter with a default; the other three have no bit
    // because they must be present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          reviews0 = arrayListOfSkillReviewItemAdapter.fromJson(reader) ?: throw
              // The error names both the property and the JSON key, so a null here is reported as
              // reviews at "evaluations".
              com.squareup.moshi.internal.Util.unexpectedNull("reviews", "evaluations", reader)
      }
      1 -> {
          nextQuery1 = nullableStringAdapter.fromJson(reader)
          // Any nextQuery key, even one with a null value, clears bit 1 and counts as supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
          chatbots2 = sparseArrayOfChatbotDataAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("chatbots", "chatbots", reader)
      }
      3 -> {
          fixedMenus3 = sparseArrayOfFixedMenuItemAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("fixedMenus", "fixedMenus", reader)
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with evaluations, nextQuery, chatbots and fixedMenus leaves mask0 at
    // 0xfffffffd and takes this direct path. Dropping nextQuery keeps mask0 at -1 and sends it to
    // the reflective constructor.
    if (mask0 == 0xfffffffd.toInt()) {
      if (reviews0 == null) {
        val exception = com.squareup.moshi.internal.Util.missingProperty("reviews", "evaluations", reader)
        throw exception
      }
      if (chatbots2 == null) {
        val exception = com.squareup.moshi.internal.Util.missingProperty("chatbots", "chatbots", reader)
        throw exception
      }
      if (fixedMenus3 == null) {
        val exception = com.squareup.moshi.internal.Util.missingProperty("fixedMenus", "fixedMenus", reader)
        throw exception
      }
      return AllSkillReviewResponse(
          reviews = reviews0,
          nextQuery = nextQuery1,
          chatbots = chatbots2,
          fixedMenus = fixedMenus3)
    }
    // Defaults are applied through the synthetic constructor taking the mask and marker
    val localConstructorRef: Constructor<AllSkillReviewResponse> = this.constructorRef
        ?: AllSkillReviewResponse::class.java.getDeclaredConstructor(ArrayList::class.java, String::class.java,
            SparseArray::class.java, SparseArray::class.java, Int::class.javaPrimitiveType,
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup result is cached in the volatile field; threads racing here each do the
          // lookup once and store an equivalent constructor.
          this.constructorRef = it }

    // The same required-field checks repeat on this path, because a missing reviews, chatbots or
    // fixedMenus has no default to fall back on.
    if (reviews0 == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("reviews", "evaluations", reader)
    }
    if (chatbots2 == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("chatbots", "chatbots", reader)
    }
    if (fixedMenus3 == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("fixedMenus", "fixedMenus", reader)
    }
    // Arguments follow the declared parameter order, then mask0 and a null marker; the constructor
    // substitutes defaults for bits still set.
    return localConstructorRef.newInstance(reviews0, nextQuery1, chatbots2, fixedMenus3, mask0, null)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AllSkillReviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Writing under "evaluations" rather than reviews keeps toJson output readable by fromJson.
    writer.name("evaluations")
    arrayListOfSkillReviewItemAdapter.toJson(writer, value_.reviews)

    writer.name("nextQuery")
    nullableStringAdapter.toJson(writer, value_.nextQuery)

    writer.name("chatbots")
    sparseArrayOfChatbotDataAdapter.toJson(writer, value_.chatbots)

    writer.name("fixedMenus")
    sparseArrayOfFixedMenuItemAdapter.toJson(writer, value_.fixedMenus)

    writer.endObject()
  }
}
