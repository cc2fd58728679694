/*
 * Converts between a JSON object of seven boolean flags and SettingPushResponse. fromJson matches
 * each key against a prebuilt options table and decodes matched values through one shared Boolean
 * adapter into nullable locals. It builds the response only after the object closes, so it can
 * tell which fields were absent. toJson emits the same seven keys in a fixed order. The adapter
 * keeps no state between calls, so one instance can serve repeated reads and writes.
 */
package com.evnetra.hellobot.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull

/**
 * Moshi adapter that reads and writes [SettingPushResponse]; every field is required and non-null.
 */
class SettingPushResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingPushResponse>() {
    /**
     * This is the key table for selectName; each name's position is the index returned, and it
     * must stay aligned with branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dayOn",
        "nightOn",
        "fortuneOfTodayOn",
        "bonusHeartOn",
        "chatroomOn",
        "heartcoOn",
        "followOn"
    )

    /**
     * One Boolean adapter decodes all seven fields, even though it is requested under the name
     * dayOn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "dayOn"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SettingPushResponse)"

    override fun fromJson(reader: JsonReader): SettingPushResponse {
        reader.beginObject()
        // These nullable locals record whether each key appeared; a null after the loop means the
        // key was absent.
        var dayOn: Boolean? = null
        var nightOn: Boolean? = null
        var fortuneOfTodayOn: Boolean? = null
        var bonusHeartOn: Boolean? = null
        var chatroomOn: Boolean? = null
        var heartcoOn: Boolean? = null
        var followOn: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a key not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // object do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once; if a key repeats, the
                    // later value overwrites the earlier one.
                    dayOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "dayOn",
                        "dayOn",
                        reader
                    )
                }
                1 -> {
                    nightOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nightOn",
                        "nightOn",
                        reader
                    )
                }
                2 -> {
                    fortuneOfTodayOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fortuneOfTodayOn",
                        "fortuneOfTodayOn",
                        reader
                    )
                }
                3 -> {
                    bonusHeartOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bonusHeartOn",
                        "bonusHeartOn",
                        reader
                    )
                }
                4 -> {
                    chatroomOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "chatroomOn",
                        "chatroomOn",
                        reader
                    )
                }
                5 -> {
                    heartcoOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "heartcoOn",
                        "heartcoOn",
                        reader
                    )
                }
                6 -> {
                    followOn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "followOn",
                        "followOn",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Each absent field throws missingProperty, checked in argument order; for example,
        // {"dayOn":true} fails on nightOn, the first missing field.
        return SettingPushResponse(
            dayOn = dayOn ?: throw missingProperty(
                "dayOn",
                "dayOn",
                reader
            ),
            nightOn = nightOn ?: throw missingProperty(
                "nightOn",
                "nightOn",
                reader
            ),
            fortuneOfTodayOn = fortuneOfTodayOn ?: throw missingProperty(
                "fortuneOfTodayOn",
                "fortuneOfTodayOn",
                reader
            ),
            bonusHeartOn = bonusHeartOn ?: throw missingProperty(
                "bonusHeartOn",
                "bonusHeartOn",
                reader
            ),
            chatroomOn = chatroomOn ?: throw missingProperty(
                "chatroomOn",
                "chatroomOn",
                reader
            ),
            heartcoOn = heartcoOn ?: throw missingProperty(
                "heartcoOn",
                "heartcoOn",
                reader
            ),
            followOn = followOn ?: throw missingProperty(
                "followOn",
                "followOn",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SettingPushResponse?) {
        // Null is rejected here rather than written as JSON null; callers that need nullable
        // output must wrap the adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and all seven are always
        // written because none can be null.
        writer.beginObject()
        writer.name("dayOn")
        booleanAdapter.toJson(writer, value.dayOn)
        writer.name("nightOn")
        booleanAdapter.toJson(writer, value.nightOn)
        writer.name("fortuneOfTodayOn")
        booleanAdapter.toJson(writer, value.fortuneOfTodayOn)
        writer.name("bonusHeartOn")
        booleanAdapter.toJson(writer, value.bonusHeartOn)
        writer.name("chatroomOn")
        booleanAdapter.toJson(writer, value.chatroomOn)
        writer.name("heartcoOn")
        booleanAdapter.toJson(writer, value.heartcoOn)
        writer.name("followOn")
        booleanAdapter.toJson(writer, value.followOn)
        writer.endObject()
    }
}
