/*
 * Decodes the rank page JSON. It reads the card image and the three ratios, hands each entry of
 * ranks to Rank.decode and hands the banner object to RankPromotionBanner.decode.
 */
package com.evnetra.hellobot.rank.model.response

import com.evnetra.hellobot.rank.model.Rank
import com.evnetra.hellobot.rank.model.RankPromotionBanner
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The rank page: the card image, where the profile picture sits on it (as ratios of the card's
 * size), every rank, and an optional promotion banner.
 */
class RankResponse : JsonModel("RankResponse") {
    var cardImageUrl: String? = null
    var profileWidthRatio: Double = 0.0
    var profilePositionXRatio: Double = 0.0
    var profilePositionYRatio: Double = 0.0
    var ranks: ArrayList<Rank> = ArrayList()
    var rankPromotionBanner: RankPromotionBanner? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            cardImageUrl = if (obj.isNull("cardImageUrl")) null else obj.optString("cardImageUrl")
            // A missing or non-numeric ratio becomes 0.0.
            profileWidthRatio = obj.optDouble("profileWidthRatio", 0.0)
            profilePositionXRatio = obj.optDouble("profilePositionXRatio", 0.0)
            profilePositionYRatio = obj.optDouble("profilePositionYRatio", 0.0)
            // The list is filled locally and assigned only after the loop, so a failure part-way
            // leaves the earlier ranks in place. An entry whose decode returns null is dropped, so
            // [{seq:1},{name:x},{seq:3}] gives ranks 1 and 3. An element that is not an object
            // throws from getJSONObject and fails the whole response.
            val list = ArrayList<Rank>()
            obj.optJSONArray("ranks")?.let { array ->
                for (i in 0 until array.length()) {
                    (Rank().decode(array.getJSONObject(i)) as? Rank)?.let(list::add)
                }
            }
            ranks = list
            // An absent or non-object value gives null, and so does a banner that fails to decode.
            rankPromotionBanner = obj.optJSONObject("rankPromotionBanner")?.let {
                RankPromotionBanner().decode(it) as? RankPromotionBanner
            }
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }
}
