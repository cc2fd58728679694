/*
 * Converts RecommendedQuestions to and from a JSON object with the keys profileUrl, name, intro
 * and questions. Unlike the Question adapter, every field is optional: a missing key or a null
 * value leaves the property null and never throws. The question array goes through a list adapter
 * that reads each element with Moshi's Question adapter, so an element lacking text or blockSeq
 * makes the whole read fail.
 */
package com.evnetra.hellobot.friends.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList

/**
 * Moshi adapter reading and writing [RecommendedQuestions] as a JSON object.
 */
class RecommendedQuestionsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedQuestions>() {
    /**
     * A key's position in this list is the index selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profileUrl",
        "name",
        "intro",
        "questions"
    )

    /**
     * This one String adapter serves profileUrl, name and intro alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profileUrl"
    )
    /**
     * Built from a parameterized type, so Moshi knows the element type is Question and does not
     * treat it as a raw list.
     */
    private val nullableArrayListOfQuestionAdapter: JsonAdapter<ArrayList<Question>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                Question::class.java
            ), emptySet(), "questions"
        )

    override fun toJson(writer: JsonWriter, value: RecommendedQuestions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value.profileUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("intro")
        nullableStringAdapter.toJson(writer, value.intro)
        writer.name("questions")
        nullableArrayListOfQuestionAdapter.toJson(writer, value.questions)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "RecommendedQuestions" + ")")
    }

    override fun fromJson(reader: JsonReader): RecommendedQuestions {
        var profileUrl: String? = null
        var name: String? = null
        var intro: String? = null
        var questions: ArrayList<Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped along with their values. A repeated key keeps
            // its last value.
            when (reader.selectName(this.options)) {
                0 -> profileUrl = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> intro = nullableStringAdapter.fromJson(reader)
                3 -> questions = nullableArrayListOfQuestionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendedQuestions(
            profileUrl = profileUrl,
            name = name,
            intro = intro,
            questions = questions
        )
    }
}
