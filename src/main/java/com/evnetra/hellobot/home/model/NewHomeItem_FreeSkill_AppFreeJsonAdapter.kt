/*
 * Converts between a JSON object and NewHomeItem.FreeSkill.AppFree with Moshi; its one field,
 * "freeMenus", is a list of ChatbotSkillSeq read and written by an adapter obtained once from the
 * Moshi instance. fromJson requires that key with a non-null value and skips other keys, and
 * toJson writes it back as the only key.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.NewHomeItem.FreeSkill
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import jsonutil.JsonExceptions
import java.util.ArrayList

class NewHomeItem_FreeSkill_AppFreeJsonAdapter(moshi: Moshi) : JsonAdapter<FreeSkill.AppFree>() {
    private val options = JsonReader.Options.of("freeMenus")
    private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            ChatbotSkillSeq::class.java), emptySet(), "freeMenus")

    override fun fromJson(reader: JsonReader): FreeSkill.AppFree {
        var freeMenus: ArrayList<ChatbotSkillSeq>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "freeMenus" appears twice, the second list replaces the first, so only the
                // last value is kept.
                0 -> {
                    freeMenus = arrayListOfChatbotSkillSeqAdapter.fromJson(reader)
                    if (freeMenus == null) {
                        throw JsonExceptions.unexpectedNull("freeMenus", "freeMenus", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop ends with freeMenus still null and this missing-property error is
        // thrown; [] is accepted as an empty list.
        if (freeMenus == null) {
            throw JsonExceptions.missingProperty("freeMenus", "freeMenus", reader)
        }
        return FreeSkill.AppFree(freeMenus)
    }

    override fun toJson(writer: JsonWriter, value_: FreeSkill.AppFree?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeMenus")
        arrayListOfChatbotSkillSeqAdapter.toJson(writer, value_.freeMenus)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NewHomeItem.FreeSkill.AppFree)"
}
