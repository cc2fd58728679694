/*
 * Converts SkillResponse to and from a JSON object with Moshi. The constructor asks the given
 * Moshi for one delegate adapter per field, so construction fails if no adapter exists for any of
 * these types. fromJson collects fields in any order into locals and builds the object after the
 * closing brace; toJson writes the fields in fixed order through the same delegates.
 */
package com.evnetra.hellobot.home_section.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import jsonutil.JsonExceptions
import java.util.ArrayList

class SkillResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillResponse>() {
    /**
     * selectName returns a matched name's position in this list, so the when branches in fromJson
     * depend on this order: 0 is skills, 3 is nextQuery.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skills", "chatbots",
            "fixedMenus", "nextQuery")

    private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChatbotSkillSeq::class.java), emptySet(), "skills")

    private val nullableSparseArrayOfChatbotDataAdapter: JsonAdapter<SparseArray<ChatbotData>?> =
            moshi.adapter(Types.newParameterizedType(SparseArray::class.java, ChatbotData::class.java), emptySet(), "chatbots")

    private val nullableSparseArrayOfFixedMenuItemAdapter: JsonAdapter<SparseArray<FixedMenuItem>?> =
            moshi.adapter(Types.newParameterizedType(SparseArray::class.java, FixedMenuItem::class.java), emptySet(), "fixedMenus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextQuery")

    /**
     * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 of class
     * name, 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SkillResponse").append(')')
                }

    override fun fromJson(reader: JsonReader): SkillResponse {
        // Each field starts as null so an absent key can be detected after the loop; a repeated
        // key overwrites its earlier value.
        var skills: ArrayList<ChatbotSkillSeq>? = null
        var chatbots: SparseArray<ChatbotData>? = null
        var fixedMenus: SparseArray<FixedMenuItem>? = null
        var nextQuery: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("BlockingMethodInNonBlockingContext")
            when (reader.selectName(options)) {
                // An explicit null for the non-null skills field fails at once.
                0 -> skills = arrayListOfChatbotSkillSeqAdapter.fromJson(reader) ?:
                    throw JsonExceptions.unexpectedNull("skills", "skills", reader)
                // Nullable fields end as null whether the key is absent or explicitly null.
                1 -> chatbots = nullableSparseArrayOfChatbotDataAdapter.fromJson(reader)
                2 -> fixedMenus = nullableSparseArrayOfFixedMenuItemAdapter.fromJson(reader)
                3 -> nextQuery = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A skills key that never appeared is reported only here, as a missing property rather
        // than an unexpected null.
        return SkillResponse(
            skills = skills ?: throw JsonExceptions.missingProperty("skills", "skills", reader), 
            chatbots = chatbots, 
            fixedMenus = fixedMenus, 
            nextQuery = nextQuery, 
        )
    }

    /**
     * Writes all four names on every call, passing null chatbots, fixedMenus or nextQuery to their
     * adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: SkillResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skills")
        arrayListOfChatbotSkillSeqAdapter.toJson(writer, value.skills)
        writer.name("chatbots")
        nullableSparseArrayOfChatbotDataAdapter.toJson(writer, value.chatbots)
        writer.name("fixedMenus")
        nullableSparseArrayOfFixedMenuItemAdapter.toJson(writer, value.fixedMenus)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value.nextQuery)
        writer.endObject()
    }
}
