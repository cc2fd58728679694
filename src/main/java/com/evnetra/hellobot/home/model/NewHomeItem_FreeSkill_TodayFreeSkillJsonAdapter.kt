/*
 * Converts between a JSON object and NewHomeItem.FreeSkill.TodayFreeSkill with Moshi, handling the
 * same "freeMenus" list of ChatbotSkillSeq through an adapter built once per instance. fromJson
 * walks the object's keys, keeps the last "freeMenus" value and skips the rest, then requires that
 * a non-null list was found. toJson writes that single key.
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

class NewHomeItem_FreeSkill_TodayFreeSkillJsonAdapter(moshi: Moshi) :
        JsonAdapter<FreeSkill.TodayFreeSkill>() {
    private val options = JsonReader.Options.of("freeMenus")
    private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            ChatbotSkillSeq::class.java), emptySet(), "freeMenus")

    override fun fromJson(reader: JsonReader): FreeSkill.TodayFreeSkill {
        var freeMenus: ArrayList<ChatbotSkillSeq>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    freeMenus = arrayListOfChatbotSkillSeqAdapter.fromJson(reader)
                    // A present but null "freeMenus" fails here, before endObject is reached, so
                    // the rest of the object is left unread.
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
        if (freeMenus == null) {
            throw JsonExceptions.missingProperty("freeMenus", "freeMenus", reader)
        }
        return FreeSkill.TodayFreeSkill(freeMenus)
    }

    override fun toJson(writer: JsonWriter, value_: FreeSkill.TodayFreeSkill?) {
        // Null input throws at once, before beginObject, so nothing is written to the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeMenus")
        arrayListOfChatbotSkillSeqAdapter.toJson(writer, value_.freeMenus)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NewHomeItem.FreeSkill.TodayFreeSkill)"
}
