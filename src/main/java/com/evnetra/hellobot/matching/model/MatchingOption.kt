/*
 * Decodes an option entry with id, label, attributeName and a string list of candidates from a
 * JSONObject, with equality and hashing over all four fields.
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class MatchingOption : JsonModel("Matching Option") {

    lateinit var id: String
    lateinit var label: String
    lateinit var attributeName: String
    lateinit var candidates: ArrayList<String>

    override fun decode(obj: JSONObject): JsonModel? {
        // start() is paired with end() only on success; on failure error() is called instead.
        start()

        try {
            // All four keys are required, and any JSONException makes decode return null. Fields
            // assigned before the failure keep their values.
            id = obj.getString("id")
            label = obj.getString("label")
            attributeName = obj.getString("attributeName")
            candidates = MessageParser.getList(String::class.java, obj, "candidates")
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        end()
        return this
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals so that equal options hash alike. Calling it before
        // a successful decode throws, since the lateinit fields are unset.
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + attributeName.hashCode()
        result = 31 * result + candidates.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchingOption) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (attributeName != other.attributeName) return false
        if (candidates != other.candidates) return false

        return true
    }
}
