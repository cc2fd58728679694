/*
 * Converts AllReviewResponse to and from JSON with Moshi. fromJson matches keys against options
 * and hands each value to a delegate adapter, built once from the Moshi instance; it records in
 * mask0 whether nextQuery appeared. A complete object goes straight to the constructor. An object
 * without nextQuery is built through a reflective constructor cached in constructorRef, so the
 * Kotlin default for nextQuery applies. A missing or null reviews throws in either case.
 */
package com.evnetra.hellobot.skill.model.response

import com.evnetra.hellobot.home.model.SkillReviewItem
import java.lang.reflect.Constructor

class AllReviewResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<AllReviewResponse>() {
  /**
   * Indices follow this order, 0 for reviews and 1 for nextQuery, and must match the branches in
   * fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("reviews", "nextQuery")

  private val arrayListOfSkillReviewItemAdapter: com.squareup.moshi.JsonAdapter<ArrayList<SkillReviewItem>>
      = moshi.adapter<ArrayList<SkillReviewItem>>(com.squareup.moshi.Types.newParameterizedType(ArrayList::class.java, SkillReviewItem::class.java), kotlin.collections.emptySet(), "reviews")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "nextQuery")

  /**
   * Holds the reflective constructor after its first lookup, so later decodes that need defaults
   * skip getDeclaredConstructor.
   */
  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<AllReviewResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AllReviewResponse").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): AllReviewResponse {
    var reviews0: ArrayList<SkillReviewItem>? = null
    var nextQuery1: String? = null
    // Starts with every bit set, meaning no defaultable parameter has been supplied yet; bit 1 is
    // nextQuery, the only parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          reviews0 = arrayListOfSkillReviewItemAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("reviews", "reviews", reader)
      }
      1 -> {
          nextQuery1 = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 even when the JSON value is null, so an explicit null counts as supplied
          // rather than defaulted.
          mask0 = mask0 and 0xfffffffd.toInt()
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"reviews":[],"nextQuery":"x"} leaves mask0 at 0xfffffffd and takes this direct
    // path. Dropping nextQuery keeps mask0 at -1 and falls through to the reflective constructor
    // below.
    if (mask0 == 0xfffffffd.toInt()) {
      if (reviews0 == null) {
        val exception = com.squareup.moshi.internal.Util.missingProperty("reviews", "reviews", reader)
        throw exception
      }
      return AllReviewResponse(
          reviews = reviews0,
          nextQuery = nextQuery1)
    }
    // Defaults are applied through the synthetic constructor taking the mask and marker
    val localConstructorRef: Constructor<AllReviewResponse> = this.constructorRef
        ?: AllReviewResponse::class.java.getDeclaredConstructor(ArrayList::class.java, String::class.java,
            Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }

    if (reviews0 == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("reviews", "reviews", reader)
    }
    return localConstructorRef.newInstance(reviews0, nextQuery1, mask0, null)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AllReviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reviews")
    arrayListOfSkillReviewItemAdapter.toJson(writer, value_.reviews)

    writer.name("nextQuery")
    nullableStringAdapter.toJson(writer, value_.nextQuery)

    writer.endObject()
  }
}
