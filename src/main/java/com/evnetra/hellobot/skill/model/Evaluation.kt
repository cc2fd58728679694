/*
 * Parses emoji, text and count from a JSON object inside the JsonModel start, end or error calls;
 * a copy constructor duplicates all three fields.
 */
package com.evnetra.hellobot.skill.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

open class Evaluation : JsonModel {
    lateinit var emoji: String
    var count: Int = 0
    lateinit var text: String

    constructor() : super("Evaluation")

    override fun decode(obj: JSONObject): JsonModel? {
        this.start()

        return try {
            emoji = obj.getString("emoji")
            text = obj.getString("text")
            count = obj.getInt("count")
            this.end()
            this
        } catch (e: JSONException) {
            this.error()
            e.printStackTrace()
            null
        }
    }

    /**
     * Throws if the source's lateinit fields were never set.
     */
    constructor(evaluation: Evaluation) : this() {
        this.emoji = evaluation.emoji
        this.text = evaluation.text
        this.count = evaluation.count
    }
}
