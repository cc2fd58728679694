/*
 * Store goods event decoded from JSON, tracking a purchased-heart goal against the current sum.
 * decode fills the fields in place and returns this, or null when a required key is missing or
 * mistyped. equals and hashCode compare by content, so two decodes of the same payload match.
 */
package com.evnetra.hellobot.heart_store.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class GoodsEvent : JsonModel("Store Goods Event") {
    /**
     * seq is left out of equals and hashCode, so events that differ only in seq compare equal.
     */
    var seq = 0
    lateinit var title: String
    lateinit var description: String
    lateinit var redirectLinkUrl: String
    var endGuide: String? = null
    var isInProgress: Boolean = false
    lateinit var goodsImageUrl: String
    var goodsImageWidth: Int = 0
    var goodsImageHeight: Int = 0
    var goalPurchasedCount: Int = 0
    /**
     * The default of 50 holds only until decode overwrites it from the required goalInterval key.
     */
    var goalInterval: Int = 50
    var currentParchasedCount: Int = 0

    public override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            seq = obj.getInt("seq")
            title = obj.getString("title")
            description = obj.getString("description")
            redirectLinkUrl = obj.getString("redirectLinkUrl")
            // Read from the guide key through MessageParser rather than getString, and stored as
            // nullable.
            endGuide = MessageParser.getValue(String::class.java, obj, "guide")
            // Falls back to false when isInProgress is missing.
            isInProgress = obj.optBoolean("isInProgress", false)
            goodsImageUrl = obj.getString("imageUrl")
            goodsImageWidth = obj.getInt("imageWidth")
            goodsImageHeight = obj.getInt("imageHeight")
            goalInterval = obj.getInt("goalInterval")
            goalPurchasedCount = obj.getInt("goalPurchasedHeartSum")
            currentParchasedCount = obj.getInt("currentPurchasedHeartSum")
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
        end()
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsEvent) return false

        if (this.title != other.title) return false
        if (this.description != other.description) return false
        if (this.redirectLinkUrl != other.redirectLinkUrl) return false
        if (this.endGuide != other.endGuide) return false
        if (this.isInProgress != other.isInProgress) return false
        if (this.goodsImageUrl != other.goodsImageUrl) return false
        if (this.goodsImageWidth != other.goodsImageWidth) return false
        if (this.goodsImageHeight != other.goodsImageHeight) return false
        if (this.goalPurchasedCount != other.goalPurchasedCount) return false
        if (this.goalInterval != other.goalInterval) return false
        if (this.currentParchasedCount != other.currentParchasedCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, in the same order, with the usual multiply-by-31 step,
        // keeping hashCode consistent with equals; title and the other lateinit fields make both
        // this and equals throw before a successful decode.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + redirectLinkUrl.hashCode()
        result = 31 * result + (endGuide?.hashCode() ?: 0)
        result = 31 * result + isInProgress.hashCode()
        result = 31 * result + goodsImageUrl.hashCode()
        result = 31 * result + goodsImageWidth
        result = 31 * result + goodsImageHeight
        result = 31 * result + goalPurchasedCount
        result = 31 * result + goalInterval
        result = 31 * result + currentParchasedCount
        return result
    }
}
