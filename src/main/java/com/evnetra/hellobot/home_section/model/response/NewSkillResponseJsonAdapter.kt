/*
 * Converts between JSON objects and NewSkillResponse with Moshi. It follows the same pattern as
 * the chatbots adapter but has two SparseArray fields. Delegate adapters are looked up once, at
 * construction. fromJson reads keys in any order into locals and builds the response after
 * endObject. toJson writes the four fields back in a fixed order.
 */
package com.evnetra.hellobot.home_section.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem

class NewSkillResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewSkillResponse>() {
    /**
     * Positions 0 to 3 map to the when branches in fromJson, so reordering these names without
     * also reordering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skills", "chatbots", "fixedMenus", "nextQuery")

    private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChatbotSkillSeq::class.java), emptySet(), "skills")

    /**
     * This comes from the supplied Moshi for SparseArray<ChatbotData>. If that Moshi has no
     * adapter able to handle this platform type, moshi.adapter throws, so constructing this class
     * fails before any parsing happens.
     */
    private val nullableSparseArrayOfChatbotDataAdapter: JsonAdapter<SparseArray<ChatbotData>?> =
        moshi.adapter(Types.newParameterizedType(SparseArray::class.java, ChatbotData::class.java), emptySet(), "chatbots")

    private val nullableSparseArrayOfFixedMenuItemAdapter: JsonAdapter<SparseArray<FixedMenuItem>?> =
        moshi.adapter(Types.newParameterizedType(SparseArray::class.java, FixedMenuItem::class.java), emptySet(), "fixedMenus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextQuery")

    override fun fromJson(reader: JsonReader): NewSkillResponse {
        // All four locals start as null; only skills must be filled before the response can be
        // built.
        var skills_: ArrayList<ChatbotSkillSeq>? = null
        var chatbots_: SparseArray<ChatbotData>? = null
        var fixedMenus_: SparseArray<FixedMenuItem>? = null
        var nextQuery_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skills_ = arrayListOfChatbotSkillSeqAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills",
                        "skills", reader)
                }
                // chatbots accepts an explicit null as well as absence, and both give a response
                // whose chatbots is null.
                1 -> {
                    chatbots_ = nullableSparseArrayOfChatbotDataAdapter.fromJson(reader)

                }
                // fixedMenus behaves the same way, so a null or missing value leaves the property
                // null.
                2 -> {
                    fixedMenus_ = nullableSparseArrayOfFixedMenuItemAdapter.fromJson(reader)

                }
                3 -> nextQuery_ = nullableStringAdapter.fromJson(reader)
                else -> {
                    // Keys that are not in options are skipped along with their values, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing skills key throws a JsonDataException through missingProperty; for example,
        // {"nextQuery":"q"} fails here, while {"skills":[]} gives a response whose other three
        // fields are null.
        return NewSkillResponse(skills = skills_ ?:
        throw Util.missingProperty("skills", "skills", reader),chatbots = chatbots_,fixedMenus =fixedMenus_, nextQuery = nextQuery_)
    }

    override fun toJson(writer: JsonWriter, value_: NewSkillResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written, and null chatbots, fixedMenus or nextQuery values are
        // handed to their delegates as they are.
        writer.beginObject()
        writer.name("skills")
        arrayListOfChatbotSkillSeqAdapter.toJson(writer, value_.skills)
        writer.name("chatbots")
        nullableSparseArrayOfChatbotDataAdapter.toJson(writer, value_.chatbots)
        writer.name("fixedMenus")
        nullableSparseArrayOfFixedMenuItemAdapter.toJson(writer, value_.fixedMenus)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value_.nextQuery)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewSkillResponse)"
}
