/*
 * Moshi adapter that converts between JSON and NewHomeSectionResponse, using one nested adapter
 * per field, each taken from the Moshi instance when this adapter is constructed. fromJson reads
 * keys in any order and requires sectionIds and sections. It records in a bit mask which of the
 * optional chatbots and fixedMenus keys were present. After the object closes, the mask decides
 * whether the data class constructor can be called directly or the reflective default-argument
 * constructor must fill in absent fields. toJson writes all four keys in declaration order.
 */
package com.evnetra.hellobot.home.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import jsonutil.JsonExceptions
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor
import java.util.ArrayList

class NewHomeSectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewHomeSectionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sectionIds",
        "sections",
        "chatbots",
        "fixedMenus"
    )

    private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> = moshi.adapter(
        Types.newParameterizedType(
            ArrayList::class.java,
            String::class.java
        ),
        emptySet(),
        "sectionIds"
    )

    private val mapOfStringSectionDetailAdapter: JsonAdapter<Map<String, SectionDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                SectionDetail::class.java
            ),
            emptySet(),
            "sections"
        )

    private val nullableSparseArrayOfChatbotDataAdapter:
            JsonAdapter<SparseArray<ChatbotData>?> = moshi.adapter(
        Types.newParameterizedType(SparseArray::class.java, ChatbotData::class.java),
        emptySet(),
        "chatbots"
    )

    private val nullableSparseArrayOfFixedMenuItemAdapter:
            JsonAdapter<SparseArray<FixedMenuItem>?> = moshi.adapter(
        Types.newParameterizedType(SparseArray::class.java, FixedMenuItem::class.java),
        emptySet(),
        "fixedMenus"
    )

    /**
     * Caches the default-argument constructor found by reflection; it is volatile so other threads
     * see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewHomeSectionResponse>? = null

    /**
     * 44 is 21 for the prefix, 22 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NewHomeSectionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NewHomeSectionResponse {
        var sectionIds: ArrayList<String>? = null
        var sections: Map<String, SectionDetail>? = null
        var chatbots: SparseArray<ChatbotData>? = null
        var fixedMenus: SparseArray<FixedMenuItem>? = null
        // Bits still set in mask0 mark parameters that take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sectionIds =
                    arrayListOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("sectionIds", "sectionIds",
                    reader)
                1 -> sections = mapOfStringSectionDetailAdapter.fromJson(reader) ?: throw unexpectedNull("sections", "sections",
                    reader)
                // A present key clears its bit even when its value is JSON null, so an explicit
                // null counts as supplied, not defaulted.
                2 -> {
                    chatbots = nullableSparseArrayOfChatbotDataAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the position of the chatbots parameter.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    fixedMenus = nullableSparseArrayOfFixedMenuItemAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), the position of the fixedMenus parameter.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 means bits 2 and 3 were both cleared, so every parameter was given and the
        // plain constructor is enough. Example: if only chatbots was read, mask0 stays 0xFFFFFFFB
        // with bit 3 still set, so the else branch runs.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            @Suppress("UNCHECKED_CAST") return NewHomeSectionResponse(
                sectionIds = sectionIds ?: throw missingProperty("sectionIds", "sectionIds", reader),
                sections = sections ?: throw missingProperty("sections", "sections", reader),
                chatbots = chatbots,
                fixedMenus = fixedMenus
            )
        } else {
            // Looks up the constructor that takes the four fields plus an int mask and a marker
            // parameter, then stores it in constructorRef so later calls skip the reflection.
            val localConstructor: Constructor<NewHomeSectionResponse> = this.constructorRef ?: NewHomeSectionResponse::class.java.getDeclaredConstructor(ArrayList::class.java, Map::class.java, SparseArray::class.java, SparseArray::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are checked while the arguments are built; the marker argument is
            // null, and mask0 tells the constructor which parameters to default.
            return localConstructor.newInstance(
                sectionIds ?: throw missingProperty("sectionIds", "sectionIds", reader),
                sections ?: throw missingProperty("sections", "sections", reader),
                chatbots,
                fixedMenus,
                mask0,
                null
            ) 
        }
    }

    /**
     * Null chatbots or fixedMenus values are handed to their nullable adapters rather than
     * skipped, so whether they appear in the output depends on how the writer handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: NewHomeSectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionIds")
        arrayListOfStringAdapter.toJson(writer, value_.sectionIds)
        writer.name("sections")
        mapOfStringSectionDetailAdapter.toJson(writer, value_.sections)
        writer.name("chatbots")
        nullableSparseArrayOfChatbotDataAdapter.toJson(writer, value_.chatbots)
        writer.name("fixedMenus")
        nullableSparseArrayOfFixedMenuItemAdapter.toJson(writer, value_.fixedMenus)
        writer.endObject()
    }
}
