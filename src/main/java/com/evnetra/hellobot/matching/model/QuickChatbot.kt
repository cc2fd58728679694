/*
 * Parses one chatbot entry from a JSON object, keyed by its integer seq, and compares instances by
 * every field. decode calls start(), reads seq, job, name, profileUrl and typeIds, then calls
 * end() and returns itself; a JSONException calls error() and returns null.
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class QuickChatbot : JsonModel("Quick Chatbot"), MatchingSelectable<Int> {

    override val identifier: Int
        get() = seq

    /**
     * Stays 0 until decode reads seq; identifier returns this value.
     */
    var seq: Int = 0
    lateinit var job: String
    lateinit var name: String
    lateinit var profileUrl: String
    lateinit var typeIds: ArrayList<String>

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // getInt throws JSONException for a missing or non-numeric value, and fields already
            // assigned keep their values after that failure.
            seq = obj.getInt("seq")
            job = obj.getString("job")
            name = obj.getString("name")
            profileUrl = obj.getString("profileUrl")
            typeIds = JsonParser.getList<String>(String::class.java, obj, "typeIds")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickChatbot) return false
        if (seq != other.seq) return false
        if (job != other.job) return false
        if (name != other.name) return false
        if (profileUrl != other.profileUrl) return false
        if (typeIds != other.typeIds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + job.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + profileUrl.hashCode()
        result = 31 * result + typeIds.hashCode()
        return result
    }
}
