/*
 * Converts JSON objects to PackageAtHome and back with Moshi. fromJson reads keys through a fixed
 * options table into one local per field and clears a bit in mask0 for each defaulted parameter it
 * sees. After the object closes, the mask chooses between the plain constructor and a synthetic
 * constructor found by reflection and cached in constructorRef. toJson writes the same eight keys
 * back through the same per-type adapters.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import jsonutil.JsonExceptions
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor
import java.util.ArrayList

/*
================================================================
GeneratedJsonAdapter(PackageAtHome)
================================================================*/
public class PackageAtHomeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageAtHome>() {
  /**
   * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PackageAtHome").append(')')
    }

  /**
   * The index order here is what selectName returns and must match the when branches in fromJson;
   * the key tordaVelSeqs fills the fixedMenuSeqs property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "price", "originalPrice",
      "evalAvgScore", "title", "mainImageUrl", "tordaVelSeqs", "badge")

  /**
   * One Int adapter serves seq, price and originalPrice; the last argument only names the property
   * in error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "evalAvgScore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The element type is the boxed Integer because generic list elements cannot be primitives.
   */
  private val arrayListOfIntAdapter: JsonAdapter<ArrayList<Int>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Int::class.javaObjectType),
      emptySet(), "tordaVelSeqs")

  /**
   * badge is the only nullable field, so a JSON null here is accepted instead of throwing.
   */
  private val nullableFixedMenuBadgeAdapter: JsonAdapter<FixedMenuBadge?> =
      moshi.adapter(FixedMenuBadge::class.java, emptySet(), "badge")

  /**
   * Holds the synthetic constructor after its first lookup; volatile makes the write visible to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PackageAtHome>? = null

  public override fun fromJson(reader: JsonReader): PackageAtHome {
    // Starts with every bit set; bits 0x08, 0x40 and 0x80 stand for evalAvgScore, fixedMenuSeqs
    // and badge and are cleared when those keys appear.
    var mask0 = -1
    var seq: Int? = null
    var price: Int? = null
    var originalPrice: Int? = null
    var evalAvgScore: Float? = 0.0f
    var title: String? = null
    var mainImageUrl: String? = null
    var fixedMenuSeqs: ArrayList<Int>? = null
    var badge: FixedMenuBadge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seq = intAdapter.fromJson(reader) ?: throw unexpectedNull("seq", "seq", reader)
        1 -> price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
        2 -> originalPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("originalPrice",
            "originalPrice", reader)
        3 -> {
          evalAvgScore = floatAdapter.fromJson(reader) ?: throw unexpectedNull("evalAvgScore",
              "evalAvgScore", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        5 -> mainImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mainImageUrl",
            "mainImageUrl", reader)
        6 -> {
          fixedMenuSeqs = arrayListOfIntAdapter.fromJson(reader) ?: throw unexpectedNull(
              "tordaVelSeqs", "tordaVelSeqs", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // The bit is cleared even for an explicit null, so the constructor gets null rather than
          // the parameter's default.
          badge = nullableFixedMenuBadgeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with any nested value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff37 is -1 with bits 0x08, 0x40 and 0x80 cleared, so this holds only when all three
    // defaulted keys were read; a body without badge leaves mask0 at 0xffffffb7 and takes the
    // reflective path.
    if (mask0 == 0xffffff37.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PackageAtHome(
          seq = seq ?: throw missingProperty("seq", "seq", reader),
          price = price ?: throw missingProperty("price", "price", reader),
          originalPrice = originalPrice ?: throw missingProperty("originalPrice", "originalPrice",
              reader),
          evalAvgScore = evalAvgScore!!,
          title = title ?: throw missingProperty("title", "title", reader),
          mainImageUrl = mainImageUrl ?: throw missingProperty("mainImageUrl", "mainImageUrl",
              reader),
          fixedMenuSeqs = fixedMenuSeqs as ArrayList<Int>,
          badge = badge
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PackageAtHome> = this.constructorRef ?:
          PackageAtHome::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
              Int::class.java, Float::class.java, String::class.java, String::class.java,
              ArrayList::class.java, FixedMenuBadge::class.java, Int::class.java,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared order, then the mask and a null marker; for each still-set
      // bit the synthetic constructor uses that parameter's default instead of the passed value,
      // while missing required fields still throw missingProperty.
      return localConstructor.newInstance(
          seq ?: throw missingProperty("seq", "seq", reader),
          price ?: throw missingProperty("price", "price", reader),
          originalPrice ?: throw missingProperty("originalPrice", "originalPrice", reader),
          evalAvgScore,
          title ?: throw missingProperty("title", "title", reader),
          mainImageUrl ?: throw missingProperty("mainImageUrl", "mainImageUrl", reader),
          fixedMenuSeqs,
          badge,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PackageAtHome?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("originalPrice")
    intAdapter.toJson(writer, value_.originalPrice)
    writer.name("evalAvgScore")
    floatAdapter.toJson(writer, value_.evalAvgScore)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mainImageUrl")
    stringAdapter.toJson(writer, value_.mainImageUrl)
    writer.name("tordaVelSeqs")
    // The property is written under the same key tordaVelSeqs that fromJson reads, so the output
    // parses back.
    arrayListOfIntAdapter.toJson(writer, value_.fixedMenuSeqs)
    writer.name("badge")
    nullableFixedMenuBadgeAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
