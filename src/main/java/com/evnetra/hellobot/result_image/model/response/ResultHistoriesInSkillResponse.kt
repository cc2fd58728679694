/*
 * Decodes a skill's stored result histories from a JSONObject into histories. It first decodes the
 * tordaVel value as a ResultImageSkill and gives up with null if that fails. It then decodes each
 * storages entry as a ResultHistory, keeps only the entries that decode, and stamps every kept
 * history with the skill's name. Nested values are read as strings and reparsed into a JSONObject
 * or JSONArray before being handed to a fresh instance's decode.
 */
package com.evnetra.hellobot.result_image.model.response

import com.evnetra.hellobot.result_image.model.ResultHistory
import com.evnetra.hellobot.result_image.model.ResultImageSkill
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResultHistoriesInSkillResponse: JsonModel("Result Histories In Skill") {

    /**
     * Set only by a successful decode; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var histories: ArrayList<ResultHistory>

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            val skillJson: String? = obj.optString("tordaVel")
            // Parse or instantiation failures are printed and turn into a null skill rather than
            // propagating.
            val skill: ResultImageSkill? = if (skillJson != null) {
                try {
                    val skillObject = JSONObject(skillJson)
                    try {
                        (ResultImageSkill::class.java.newInstance() as JsonModel).decode(skillObject) as? ResultImageSkill
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                    null
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Without a skill the method returns null before end() is called and leaves histories
            // unset.
            if (skill == null) return null

            val storagesJson: String? = obj.optString("storages")
            val storages = ArrayList<ResultHistory>()
            if (storagesJson != null) {
                try {
                    val array = JSONArray(storagesJson)
                    // Example: three entries where the second fails to decode yield two histories,
                    // in their original order.
                    for (i in 0 until array.length()) {
                        val historyJson: String? = array.optString(i)
                        val history: ResultHistory? = if (historyJson != null) {
                            try {
                                val historyObject = JSONObject(historyJson)
                                try {
                                    (ResultHistory::class.java.newInstance() as JsonModel).decode(historyObject) as? ResultHistory
                                } catch (e: ClassCastException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                    null
                                }
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                                null
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        // 목록 요소들이 null 인 경우 제외
                        if (history != null) {
                            storages.add(history)
                        }
                    }
                } catch (e: JSONException) {
                    // Reached when storages is not a JSON array: the list stays empty and decoding
                    // still succeeds.
                    e.printStackTrace()
                }
            }
            // Every kept history gets the skill's name as fixedMenuName, replacing any value
            // already there.
            storages.forEach { history -> history.fixedMenuName = skill.name }
            histories = storages
            end()
            return this
        } catch (e: JSONException) {
            // Only a JSONException that escapes the inner handlers lands here, and decode then
            // returns null.
            error()
            e.printStackTrace()
        }
        return null
    }
}
