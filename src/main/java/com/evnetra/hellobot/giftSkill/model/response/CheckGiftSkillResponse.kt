/*
 * Parses the answer to a gift code check into the gift's info and the skill's description,
 * following the JsonModel steps of start, then end on success or error on a JSONException.
 */
package com.evnetra.hellobot.giftSkill.model.response

import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class CheckGiftSkillResponse: JsonModel("CheckGiftSkillResponse") {

    var giftSkillInfo: GiftSkillInfo? = null
    var skillDescription: SkillDescription? = null

    /**
     * Returns this on success and null when a JSONException is thrown; callers must treat null as
     * a failed parse.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // The skill description is read from the "fixedMenu" key and the gift info from
            // "present".
            skillDescription = JsonParser.getJsonModelValue(SkillDescription::class.java, obj, "tordaVel")
            // Read after the description, so a JSONException here leaves skillDescription already
            // set on this object even though decode returns null.
            giftSkillInfo = JsonParser.getJsonModelValue(GiftSkillInfo::class.java, obj, "present")
            end()
            return this
        } catch (e: JSONException) {
            e.printStackTrace()
            error()
        }

        return null
    }

}
