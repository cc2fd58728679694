/*
 * Holds a premium sub-skill record that can be filled two ways: by hand from an org.json object
 * through decode, or by the Moshi adapter that the annotation asks for. decode reads the fields in
 * a fixed order and brackets the work with start, then end on success or error on a JSONException.
 * equals and hashCode compare seq, fixedMenuSeq, order, title, description and state, and leave
 * out blockSeq.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PremiumSubSkill : JsonModel("Premium Sub Skill") {
    var seq : Int  = 0

    var fixedMenuSeq : Int = 0

    var blockSeq : Int = 0

    var order : Int = 1

    lateinit var title : String

    lateinit var description : String

    /**
     * title, description and state are lateinit, so equals and hashCode throw if they are called
     * before decode or the adapter has set them.
     */
    lateinit var state : PremiumSkillState


    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            seq = obj.getInt("seq")
            // fixedMenuSeq comes from the "tordaVelSeq" key, and blockSeq is not read here, so it
            // keeps 0.
            fixedMenuSeq = obj.getInt("tordaVelSeq")
            order = obj.getInt("order")

            val optState = obj.getString("state")
            val state = PremiumSkillState.getValue(optState)
            // An unrecognised state string returns null before end() is reached, and error() is
            // not called either.
            if (state == null) {
                return null
            }
            this.state = state
            title = obj.getString("title")
            description = obj.getString("description")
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
        if (other !is PremiumSubSkill) return false

        if (seq != other.seq) return false
        if (fixedMenuSeq != other.fixedMenuSeq) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + fixedMenuSeq
        result = 31 * result + order
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
