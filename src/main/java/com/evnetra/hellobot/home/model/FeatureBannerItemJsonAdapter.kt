/*
 * Maps JSON objects to FeatureBannerItem and back with Moshi, reading eight keys through one
 * sub-adapter per property type. fromJson records which defaulted properties were present in a bit
 * mask. When all of them were present, it calls the primary constructor directly. Otherwise it
 * calls, through reflection, a constructor that takes the mask and fills in Kotlin defaults; that
 * constructor is looked up once and cached. The JSON key "tordaVelSeq" is read into and written
 * from the fixedMenuSeq property.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home_section.model.BannerType
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class FeatureBannerItemJsonAdapter(
	moshi: Moshi
) : JsonAdapter<FeatureBannerItem>() {
	/**
	 * The position of each name here is the index selectName returns, and fromJson's when branches
	 * depend on that order.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("seq", "bannerType", "title", "imageUrl", "button", "linkUrl",
					"chatbotSeq", "tordaVelSeq")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
			emptySet(), "seq")

	private val bannerTypeAdapter: JsonAdapter<BannerType> = moshi.adapter(BannerType::class.java,
			emptySet(), "bannerType")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

	private val nullableBannerButtonAdapter: JsonAdapter<BannerButton?> =
			moshi.adapter(BannerButton::class.java, emptySet(), "button")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "linkUrl")

	/**
	 * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
	 * may each look it up and store it.
	 */
	@Volatile
	private var constructorRef:
			Constructor<FeatureBannerItem>? = null

	/**
	 * The capacity 39 matches the length of the built string, so the builder never grows.
	 */
	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("FeatureBannerItem").append(')')
	}

	override fun fromJson(reader: JsonReader): FeatureBannerItem {
		// Bits stay set for properties that should take their default value
		var result = -1
		var seq: Int? = null
		var bannerType: BannerType? = null
		var title: String? = null
		var imageUrl: String? = null
		var button: BannerButton? = null
		var linkUrl: String? = null
		// A zero placeholder: on the reflective path, a set bit makes the constructor ignore it,
		// and on the direct path it is always overwritten, so the later !! cannot fail.
		var chatbotSeq: Int? = 0
		var fixedMenuSeq: Int? = 0
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped with their values instead of failing the parse.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					seq = intAdapter.fromJson(reader)
					if (seq == null) {
						throw JsonExceptions.unexpectedNull("seq", "seq", reader)
					}
				}
				1 -> {
					bannerType = bannerTypeAdapter.fromJson(reader)
					if (bannerType == null) {
						throw JsonExceptions.unexpectedNull("bannerType", "bannerType", reader)
					}
				}
				2 -> {
					title = stringAdapter.fromJson(reader)
					if (title == null) {
						throw JsonExceptions.unexpectedNull("title", "title", reader)
					}
				}
				3 -> {
					imageUrl = stringAdapter.fromJson(reader)
					if (imageUrl == null) {
						throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
					}
				}
				4 -> button = nullableBannerButtonAdapter.fromJson(reader)
				5 -> {
					linkUrl = nullableStringAdapter.fromJson(reader)
					// An explicit JSON null still clears the bit, so null replaces the default
					// rather than falling back to it.
					result = result and 0x20.inv()
				}
				6 -> {
					chatbotSeq = intAdapter.fromJson(reader)
					if (chatbotSeq == null) {
						throw JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
					}
					result = result and 0x40.inv()
				}
				7 -> {
					fixedMenuSeq = intAdapter.fromJson(reader)
					if (fixedMenuSeq == null) {
						throw JsonExceptions.unexpectedNull("tordaVelSeq", "tordaVelSeq", reader)
					}
					result = result and 0x80.inv()
				}
			}
		}
		reader.endObject()
		// The direct path needs all three default bits cleared: -1 masked with ~0x20, ~0x40 and
		// ~0x80 gives 0xffffff1f. If only "tordaVelSeq" is missing, result is 0xffffff9f and the
		// reflective path is used instead.
		return if (result == 0xffffff1f.toInt()) {
			FeatureBannerItem(
					seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
					bannerType = bannerType ?: throw JsonExceptions.missingProperty("bannerType", "bannerType", reader),
					title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
					imageUrl = imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
					button = button,
					linkUrl = linkUrl,
					chatbotSeq = chatbotSeq!!,
					fixedMenuSeq = fixedMenuSeq!!
			)
		} else {
			// The looked-up signature lists the eight property types, then the Int mask, then the
			// marker type.
			val localConstructor: Constructor<FeatureBannerItem> =
					this.constructorRef ?:
							FeatureBannerItem::class.java.getDeclaredConstructor(
									Int::class.javaPrimitiveType, BannerType::class.java,
									String::class.java, String::class.java, BannerButton::class.java,
									String::class.java, Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
								this.constructorRef = it
							}
			// Missing required keys are still reported here, after the whole object has been
			// consumed.
			localConstructor.newInstance(
					seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
					bannerType ?: throw JsonExceptions.missingProperty("bannerType", "bannerType", reader),
					title ?: throw JsonExceptions.missingProperty("title", "title", reader),
					imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
					button,
					linkUrl,
					chatbotSeq,
					fixedMenuSeq,
					result,
					null
			)
		}
	}

	/**
	 * Writes every key on every call, including button and linkUrl when they are null.
	 */
	override fun toJson(writer: JsonWriter, value_: FeatureBannerItem?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("seq")
		intAdapter.toJson(writer, value_.seq)
		writer.name("bannerType")
		bannerTypeAdapter.toJson(writer, value_.bannerType)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("imageUrl")
		stringAdapter.toJson(writer, value_.imageUrl)
		writer.name("button")
		nullableBannerButtonAdapter.toJson(writer, value_.button)
		writer.name("linkUrl")
		nullableStringAdapter.toJson(writer, value_.linkUrl)
		writer.name("chatbotSeq")
		intAdapter.toJson(writer, value_.chatbotSeq)
		writer.name("tordaVelSeq")
		intAdapter.toJson(writer, value_.fixedMenuSeq)
		writer.endObject()
	}
}
