/*
 * Decodes a stored-item count and up to four MenuRelation models from a JSON object. decode
 * returns the same instance when it succeeds and null when a JSONException is thrown.
 */
package com.evnetra.hellobot.profile.model.response

import com.evnetra.hellobot.result_image.model.MenuRelation
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class ResultImagePreviewResponse : JsonModel("Profile Collection") {
    var storageCount: Int = 0

    lateinit var menuRelations: ArrayList<MenuRelation>

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            // A missing or non-numeric "storageCount" throws before the menu relations are read,
            // so menuRelations stays uninitialized in that case.
            storageCount = obj.getInt("storageCount")

            val profiles = JsonParser.getModelList<MenuRelation>(obj, "menuRelations")
            // With six relations, slice keeps indices 0 through 3 in a new ArrayList; with three
            // relations, the parsed list is used as is.
            menuRelations = if (4 <= profiles.size) {
                // 만약 4개 이상인 경우 4개만 뽑아는다.
                ArrayList(profiles.slice(0 until 4))
            } else {
                // 4개 미만인 경우 그대로 사용
                profiles
            }

            end()
        } catch (e: JSONException) {
            // Any JSONException in this block leads to a null return.
            error()
            e.printStackTrace()
            return null
        }
        return this
    }
}
