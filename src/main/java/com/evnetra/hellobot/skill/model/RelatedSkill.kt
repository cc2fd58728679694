/*
 * Decodes a related skill from an org.json object into fields that satisfy RunnableSkill. It
 * brackets the work with start and end, or with error if a required key is missing or has the
 * wrong type, and in that case it returns null.
 */
package com.evnetra.hellobot.skill.model

import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class RelatedSkill : JsonModel("Related Skill"), RunnableSkill {
    override var seq: Int = 0

    var chatbotSeq : Int = 0


    override var price: Int = 0

    override var discountPrice: Int = 0

    override var isShowAd: Boolean = false

    override var isFreeToday: Boolean = false

    override lateinit var name : String

    lateinit var chatbotName : String

    lateinit var imageUrl : String

    override var isPremiumSkill: Boolean = false

    override var isInPackage: Boolean = false

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            seq = obj.getInt("seq")
            chatbotSeq = obj.getInt("chatbotSeq")
            price = obj.getInt("price")
            // If discountPrice is absent it equals price. For example, price 300 with no
            // discountPrice gives discountPrice 300.
            discountPrice = obj.optInt("discountPrice", price)
            isShowAd = obj.getBoolean("isShowAd")
            // The JSON key is "freeToday" and not "isFreeToday".
            isFreeToday = obj.getBoolean("freeToday")
            isInPackage = obj.getBoolean("isInPackage")
            chatbotName = obj.getString("chatbotName")
            name = obj.getString("name")
            imageUrl = obj.getString("imageUrl")

            val type = JsonParser.getValue(String::class.java, obj, "type")
            // This is true only when "type" maps to FixedMenuType.PremiumSkill, and any other or
            // unmapped type gives false.
            isPremiumSkill = FixedMenuType.getValue(type) == FixedMenuType.PremiumSkill
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
