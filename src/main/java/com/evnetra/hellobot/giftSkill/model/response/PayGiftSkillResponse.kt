/*
 * Parses the answer to paying for a gift skill: the gift code and the hearts spent, read in that
 * order so a missing code fails before spentHeart is read.
 */
package com.evnetra.hellobot.giftSkill.model.response

import com.evnetra.hellobot.chatroom.model.SpentHeart
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class PayGiftSkillResponse: JsonModel("Send Present Response") {

    lateinit var code: String
    var spentHeart: SpentHeart? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // getString throws when "code" is missing, so decode then returns null and code stays
            // uninitialized.
            code = obj.getString("code")
            spentHeart = JsonParser.getJsonModelValue(SpentHeart::class.java, obj, "spentHeart")

            end()
            // Reached only after both reads, so a non-null result always has code initialized.
            return this
        } catch (e: JSONException) {
            e.printStackTrace()
            error()
        }

        return null
    }

}
