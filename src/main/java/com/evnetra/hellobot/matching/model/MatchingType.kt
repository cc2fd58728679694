/*
 * Parses one matching type from a JSON object into mutable fields and compares instances by all of
 * them. decode runs start(), reads each key, then calls end() on success, or error() and returns
 * null on a JSONException. id is not read there, so it has to be assigned before identifier,
 * equals or hashCode are used, since reading an unset lateinit property throws.
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class MatchingType : JsonModel("Matching Type"), MatchingSelectable<String> {

    lateinit var id: String
    lateinit var type: String
    lateinit var name: String
    lateinit var placeholder: String
    lateinit var requestMessages: ArrayList<String>
    lateinit var selectionIds: ArrayList<String>

    override val identifier: String
        get() = id

    /**
     * Fields assigned before a failing key keep their new values even though null is returned; a
     * missing key or a value that is not a string makes getString throw JSONException.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            type = obj.getString("type")
            name = obj.getString("name")
            placeholder = obj.getString("placeholder")
            selectionIds = JsonParser.getList<String>(String::class.java, obj, "selectionIds")
            requestMessages = JsonParser.getList<String>(String::class.java, obj, "requestMessages")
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
        if (other !is MatchingType) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (placeholder != other.placeholder) return false
        if (requestMessages != other.requestMessages) return false
        if (selectionIds != other.selectionIds) return false
        return true
    }

    /**
     * Mixes the same six fields that equals compares, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + requestMessages.hashCode()
        result = 31 * result + selectionIds.hashCode()
        return result
    }
}
