/*
 * Reads and writes TagSkills as a JSON object with the keys tag, isBig and skills. skills is read
 * as a list of ChatbotSkillSeq. All three fields are required. If any is missing or is an explicit
 * null, reading fails, and unknown keys are skipped. Because no field has a default, fromJson
 * always builds the object with the normal constructor once the whole object has been read.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import java.util.ArrayList

/**
 * Auto generated Json Adapter.
 */
class TagSkillsJsonAdapter(moshi: Moshi) : JsonAdapter<TagSkills>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "isBig", "skills")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isBig")
    /**
     * The parameterized type ArrayList<ChatbotSkillSeq> lets Moshi supply an adapter that reads
     * and writes each element as a ChatbotSkillSeq.
     */
    private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChatbotSkillSeq::class.java),
        emptySet(), "skills")
    /**
     * The capacity 31 is the length of "GeneratedJsonAdapter(TagSkills)": 21 characters, plus 9,
     * plus 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("TagSkills")
        append(')')
    }

    /**
     * Fields start as null, and null means "not seen". Any field that is still null after
     * endObject causes a missing-property error.
     */
    override fun fromJson(reader: JsonReader): TagSkills {
        reader.beginObject()
        var tag: String? = null
        var isBig: Boolean? = null
        var skills: ArrayList<ChatbotSkillSeq>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tag = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull, which is a
                    // different error from an absent key.
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                1 -> {
                    isBig = booleanAdapter.fromJson(reader)
                    if (isBig == null) {
                        throw Util.unexpectedNull("isBig", "isBig", reader)
                    }
                }
                2 -> {
                    skills = arrayListOfChatbotSkillSeqAdapter.fromJson(reader)
                    if (skills == null) {
                        throw Util.unexpectedNull("skills", "skills", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // The unknown key and its whole value are consumed, so the loop continues at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in the order tag, isBig, skills, so the first missing one is the one
        // reported.
        return TagSkills(
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            isBig = isBig ?: throw Util.missingProperty("isBig", "isBig", reader),
            skills = skills ?: throw Util.missingProperty("skills", "skills", reader)
        )
    }

    override fun toJson(writer: JsonWriter, skills: TagSkills?) {
        if (skills == null) {
            // Writing a null TagSkills throws; wrapping the adapter with nullSafe() is the way to
            // allow nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, skills.tag)
        writer.name("isBig")
        booleanAdapter.toJson(writer, skills.isBig)
        writer.name("skills")
        arrayListOfChatbotSkillSeqAdapter.toJson(writer, skills.skills)
        writer.endObject()
    }
}
