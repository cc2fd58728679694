/*
 * Moshi adapter that reads and writes PremiumSubSkill under the keys seq, tordaVelSeq, blockSeq,
 * order, title, description and state. fromJson gathers the values into nullable locals in any key
 * order and then copies them onto a new instance. toJson writes all seven keys. The three delegate
 * adapters are looked up once, when the adapter is built, and reused on every call.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PremiumSubSkillJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumSubSkill>() {
    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "tordaVelSeq", "blockSeq", "order", "title",
        "description", "state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val premiumSkillStateAdapter: JsonAdapter<PremiumSkillState> =
        moshi.adapter(PremiumSkillState::class.java, emptySet(), "state")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "PremiumSubSkill" + ')'.toString())

    override fun fromJson(reader: JsonReader): PremiumSubSkill {
        // A null local means the key was absent. If a key appears twice, the later value
        // overwrites the earlier one.
        var seq: Int? = null
        var fixedMenuSeq: Int? = null
        var blockSeq: Int? = null
        var order: Int? = null
        var title: String? = null
        var description: String? = null
        var state: PremiumSkillState? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while a missing key is allowed and is
                    // handled after the loop.
                    seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq",
                        reader)
                }
                1 -> {
                    fixedMenuSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tordaVelSeq", "tordaVelSeq",
                        reader)
                }
                2 -> {
                    blockSeq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockSeq", "blockSeq",
                        reader)
                }
                3 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                        reader)
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
                        reader)
                }
                6 -> {
                    state = premiumSkillStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                        reader)
                }
            }
        }
        reader.endObject()
        val skill = PremiumSubSkill()
        // Missing numeric keys keep the instance defaults. For example, a body without "order"
        // gives order 1 and a body without "seq" gives seq 0.
        skill.seq = seq ?: skill.seq
        skill.fixedMenuSeq = fixedMenuSeq ?: skill.fixedMenuSeq
        skill.blockSeq = blockSeq ?: skill.blockSeq
        skill.order = order ?: skill.order
        // For the lateinit fields the fallback reads a property that was never set, so a missing
        // title, description or state throws UninitializedPropertyAccessException and these keys
        // are in effect required.
        skill.title = title ?: skill.title
        skill.description = description ?: skill.description
        skill.state = state ?: skill.state
        return skill
    }

    /**
     * Unlike decode, this writes blockSeq, and every lateinit field must be set or writing throws.
     */
    override fun toJson(writer: JsonWriter, value: PremiumSubSkill?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value.seq)

        writer.name("tordaVelSeq")
        intAdapter.toJson(writer, value.fixedMenuSeq)

        writer.name("blockSeq")
        intAdapter.toJson(writer, value.blockSeq)

        writer.name("order")
        intAdapter.toJson(writer, value.order)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("state")
        premiumSkillStateAdapter.toJson(writer, value.state)

        writer.endObject()
    }
}
