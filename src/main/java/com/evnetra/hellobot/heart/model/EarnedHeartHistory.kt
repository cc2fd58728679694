/*
 * Holds one earned-heart record decoded from a JSON object. decode fills the mutable fields, and
 * earnedDate and isBonusHeart derive display values from the two timestamps. equals and hashCode
 * compare all five decoded fields.
 */
package com.evnetra.hellobot.heart.model

import app.common.util.DateFormatter
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class EarnedHeartHistory : JsonModel("Heart Earning History"), EarnedHeartItem {

    companion object {
        const val EARNED_DATE_FORMAT = "yyyy.MM.dd"
        const val EXPIRED_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss"
    }

    var seq: Int = 0

    /**
     * equals and hashCode read this, so decode must have set it first or the lateinit access
     * throws.
     */
    lateinit var description: String
    var quantity: Int = 0
    var earnedAtTimeStamp: Long = 0
    var expiredAtTimeStamp: Long = 0

    val earnedDate: String
        get() = DateFormatter.format(earnedAtTimeStamp, EARNED_DATE_FORMAT)

    /**
     * Only a positive expiry marks a bonus heart; a record without "expiredAt" decodes to 0 and
     * counts as regular.
     */
    val isBonusHeart: Boolean
        get() = expiredAtTimeStamp > 0

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        return try {
            seq = obj.getInt("seq")
            description = obj.getString("description")
            quantity = obj.getInt("quantity")
            earnedAtTimeStamp = obj.getLong("earnedAt")
            // Unlike the other keys this one is optional, so a missing expiry does not fail
            // decoding.
            expiredAtTimeStamp = obj.optLong("expiredAt", 0)

            this
        } catch (e: JSONException) {
            // A missing or mistyped required key returns null, but fields assigned before the
            // failing key stay set on this object.
            error()
            e.printStackTrace()
            null
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as EarnedHeartHistory

        if (seq != other.seq) return false
        if (description != other.description) return false
        if (quantity != other.quantity) return false
        if (earnedAtTimeStamp != other.earnedAtTimeStamp) return false
        if (expiredAtTimeStamp != other.expiredAtTimeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seq
        // Each field folds in with the multiplier 31, so the same values in different fields hash
        // differently.
        result = 31 * result + description.hashCode()
        result = 31 * result + quantity
        result = 31 * result + earnedAtTimeStamp.hashCode()
        result = 31 * result + expiredAtTimeStamp.hashCode()
        return result
    }
}
