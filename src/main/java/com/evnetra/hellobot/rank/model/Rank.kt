/*
 * Reads one rank from a JSON object into mutable fields. seq must be present and numeric, or
 * decode returns null, and the other fields become null when missing or JSON null. equals and
 * hashCode use only seq, level, name and the small image, so two ranks that differ only in
 * bigImageUrl or description are equal.
 */
package com.evnetra.hellobot.rank.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * A user rank (level) with its name and badge image; seq is required, the rest may be absent.
 */
class Rank : JsonModel("Rank") {
    var seq: Int = 0
    var level: Int? = null
    var name: String? = null
    var smallImageUrl: String? = null
    var bigImageUrl: String? = null
    var description: String? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            seq = obj.getInt("seq")
            // A level that is present but not numeric throws and fails the whole rank.
            level = if (obj.has("level") && !obj.isNull("level")) obj.getInt("level") else null
            // isNull is true for a missing key too; a non-string value such as 5 is kept as the
            // text "5".
            name = if (obj.isNull("name")) null else obj.optString("name")
            smallImageUrl = if (obj.isNull("smallImageUrl")) null else obj.optString("smallImageUrl")
            bigImageUrl = if (obj.isNull("bigImageUrl")) null else obj.optString("bigImageUrl")
            description = if (obj.isNull("description")) null else obj.optString("description")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    override fun equals(other: Any?): Boolean =
        other is Rank && seq == other.seq && level == other.level && name == other.name &&
            smallImageUrl == other.smallImageUrl

    override fun hashCode(): Int = listOf(seq, level, name, smallImageUrl).hashCode()
}
