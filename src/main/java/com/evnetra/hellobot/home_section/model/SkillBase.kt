/*
 * Base for skill models that share seq, groupSeq and isActive. decode fills these fields from a
 * JSONObject, and equals and hashCode compare only them. The setters are protected, so only
 * subclasses and decode change the values.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcelable
import core.common.app.util.json.BaseModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The fields every skill banner of a home section has: its seq, the group it belongs to and
 * whether it is active.
 */
abstract class SkillBase(tag: String) : BaseModel(tag), Parcelable {
    var isActive: Boolean = true
        protected set
    var seq: Int = 0
        protected set
    var groupSeq: Int = 0
        protected set

    /** seq is required; a missing isActive counts as active, a missing groupSeq as 0. */
    override fun decode(obj: JSONObject): BaseModel? {
        start()
        return try {
            // getInt throws on a missing or non-numeric seq, which sends decode to the catch and
            // returns null; groupSeq and isActive keep their previous values.
            seq = obj.getInt("seq")
            groupSeq = obj.optInt("groupSeq", 0)
            isActive = obj.optBoolean("isActive", true)
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check, so instances of two different subclasses compare equal when seq, groupSeq
        // and isActive match, whatever their other fields.
        if (other !is SkillBase) return false
        return isActive == other.isActive && seq == other.seq && groupSeq == other.groupSeq
    }

    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + seq
        result = 31 * result + groupSeq
        return result
    }
}
