/*
 * Payment request message: after InputMessageData's decode it reads the menu sequence, coin price,
 * optional discount, title and image URL, and shows the title as its message text.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.Discountable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class PremiumSkillPayMessage: InputMessageData("Premium Skill Pay Message"), Discountable {
    override var price: Int = 0
    override var discountPrice: Int = 0

    var fixedMenuSeq = 0

    lateinit var title: String
    lateinit var imageUrl: String

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        try {
            fixedMenuSeq = obj.getInt("tordaVelSeq")
            price = obj.getInt("coin")
            // Without discountCoin the discount equals the price, for example coin 30 gives
            // discountPrice 30.
            discountPrice = obj.optInt("discountCoin", price)
            title = obj.getString("title")
            imageUrl = obj.getString("imageUrl")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }

    /**
     * title is lateinit, so reading this before a successful decode throws.
     */
    public override val value: String
        get() = title
}
