/*
 * Holds a numbered line of text read from JSON, filling its own fields in place and comparing
 * items by both number and text.
 */
package com.evnetra.hellobot.user.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

open class CharacterItem() : JsonModel("Character Item") {

    constructor(seq: Int, text: String) : this() {
        this.seq = seq
        this.text = text
    }

    var seq: Int = 0
    /**
     * Stays unset until the text constructor or a successful decode assigns it; equals with
     * another instance and hashCode both read it, so calling them first throws.
     */
    lateinit var text: String

    /**
     * Returns this on success; on a missing or mistyped key it calls error and returns null,
     * though seq may already be overwritten.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            seq = obj.getInt("seq")
            text = obj.getString("text")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacterItem) return false

        if (this.seq != other.seq) return false
        if (this.text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + text.hashCode()
        return result
    }
}
