/*
 * Holds a user's heart balances, filled from an org.json object by decode or by Moshi through
 * HeartInfoJsonAdapter, generated for the JsonClass annotation. totalHeart sums the regular and
 * bonus counts.
 */
package com.evnetra.hellobot.heart.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class HeartInfo : JsonModel("Heart Info") {

    var heart: Int = 0
    var bonusHeart: Int = 0
    var expireAfter7Days: Int = 0

    /**
     * For example, heart 10 and bonusHeart 5 give 15; expireAfter7Days is not added.
     */
    val totalHeart: Int
        get() = heart + bonusHeart


    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            heart = obj.getInt("heart")
            bonusHeart = obj.getInt("bonusHeart")
            expireAfter7Days = obj.getInt("expireAfter7Days")

            end()

            return this
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HeartInfo

        if (heart != other.heart) return false
        if (bonusHeart != other.bonusHeart) return false
        if (expireAfter7Days != other.expireAfter7Days) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heart
        result = 31 * result + bonusHeart
        result = 31 * result + expireAfter7Days
        return result
    }
}
