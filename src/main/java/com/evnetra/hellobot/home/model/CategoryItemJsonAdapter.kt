/*
 * Converts CategoryItem to and from JSON with Moshi and honors the declared default of seq.
 * fromJson reads the four fields into locals and records in mask0 whether seq appeared. If it did,
 * the normal constructor is called. Otherwise the Kotlin synthetic constructor that fills in
 * defaults is looked up by reflection, cached in constructorRef and called with the mask. toJson
 * always writes all four fields, seq included.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class CategoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryItem>() {

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads racing
     * at worst both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryItem>? = null

	private val options: Options =
        Options.of("seq", "title", "imageUrl", "subCategories")

    /**
     * Int::class.javaPrimitiveType requests the adapter for the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "seq"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    /**
     * Builds the ArrayList<SubCategory> type so that Moshi picks a collection adapter for
     * SubCategory elements.
     */
    private val arrayListOfSubCategoryAdapter:
            JsonAdapter<ArrayList<SubCategory>> =
        moshi.adapter<ArrayList<SubCategory>>(
            com.squareup.moshi.Types.newParameterizedType(
                ArrayList::class.java,
                SubCategory::class.java
            ), emptySet(), "subCategories"
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CategoryItem {
        var _reader = reader
        // Starts at 0, matching seq's declared default, so a missing seq still gives a non-null
        // value on both construction paths.
        var seq: Int? = 0
        _reader.beginObject()
        var title: String? = null
        var imageUrl: String? = null
        var subCategories: ArrayList<SubCategory>? = null
        // -1 has every bit set; while bit 0 stays set, seq is still to be defaulted.
        var mask0 = -1
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    seq = intAdapter.fromJson(_reader)
                    if (seq == null) {
                        throw JsonExceptions.unexpectedNull(
                            "seq", "seq",
                            _reader
                        )
                    }
                    // (1 / 1).inv() is -2, which clears only bit 0, so -1 and -2 gives 0xfffffffe.
                    mask0 = mask0 and (1 / 1).inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(_reader)
                    if (title == null) {
                        throw JsonExceptions.unexpectedNull(
                            "title", "title",
                            _reader
                        )
                    }
                }

                2 -> {
                    imageUrl = stringAdapter.fromJson(_reader)
                    if (imageUrl == null) {
                        throw JsonExceptions.unexpectedNull(
                            "imageUrl", "imageUrl",
                            _reader
                        )
                    }
                }

                3 -> {
                    subCategories = arrayListOfSubCategoryAdapter.fromJson(_reader)
                    if (subCategories == null) {
                        throw JsonExceptions.unexpectedNull(
                            "subCategories", "subCategories",
                            _reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: JSON that has seq leaves mask0 at 0xfffffffe and takes the direct path. JSON
        // without seq leaves mask0 at -1 and goes through the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CategoryItem(
                seq!!, title ?: throw JsonExceptions.missingProperty("title", "title", _reader),
                imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", _reader),
                subCategories ?: throw JsonExceptions.missingProperty("subCategories",
                    "subCategories", _reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CategoryItem> = this.constructorRef ?:
            CategoryItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                String::class.java, ArrayList::class.java,
                Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The two extra arguments are mask0 and null for the marker parameter. The set bit 0
            // in mask0 tells the constructor to use seq's default instead of the 0 passed.
            // Required fields still throw missingProperty when absent.
            return localConstructor.newInstance(
                seq, title ?: throw JsonExceptions.missingProperty("title", "title", _reader),
                imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", _reader),
                subCategories ?: throw JsonExceptions.missingProperty("subCategories", "subCategories",
                    _reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: CategoryItem?) {
        if (value == null) {
            // Null values throw; wrap this adapter with nullSafe() to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        // seq is always written, so an item built with the default seq takes the direct
        // constructor path when read back.
        intAdapter.toJson(writer, value.seq)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("subCategories")
        arrayListOfSubCategoryAdapter.toJson(writer, value.subCategories)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryItem)"
    }
}
