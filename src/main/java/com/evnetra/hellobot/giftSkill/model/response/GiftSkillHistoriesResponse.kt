/*
 * Parses one page of the gift skill history: the gifts under "presents", the query for the next
 * page and the total count, with decode returning null when any required read fails.
 */
package com.evnetra.hellobot.giftSkill.model.response

import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class GiftSkillHistoriesResponse: JsonModel("Gift Skill History Response") {

    /**
     * Replaced whole by each decode and never appended to, so anyone paging must join the pages
     * themselves.
     */
    var giftSkills: ArrayList<GiftSkillInfo> = arrayListOf()
    var nextQuery: String? = null
    var totalCount: Int = 0

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            giftSkills = JsonParser.getJsonModelArray(GiftSkillInfo::class.java, obj, "presents")
            // Stays null when no nextQuery is returned.
            nextQuery = JsonParser.getValue(String::class.java, obj, "nextQuery")
            // getInt throws when "totalCount" is absent, so a response without it fails as a
            // whole.
            totalCount = obj.getInt("totalCount")

            end()
            return this
        } catch (e: JSONException) {
            e.printStackTrace()
            error()
        }

        return null
    }

}
