/*
 * Holds a premium skill's paid and button flags, its sub-skills keyed by positive integer id, the
 * sequence of those ids and an optional card image. It is filled either by Moshi or by decode from
 * a JSONObject, which reparses each nested object from its string form and drops entries that
 * fail. getSubSkillArray joins subSkillSeqs to sparseSubSkills to give the ordered list, and
 * getCurrentProcedure and isDone both work from that list.
 */
package com.evnetra.hellobot.skill.model.response

import android.util.SparseArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.skill.model.PremiumSkillState
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.ServerImage
import com.evnetra.hellobot.util.custom.NumberUtils
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PremiumSkillResponse: JsonModel("Premium Skill Response") {

    var isPaid = false

    @Json(name = "redoButtonEnabled")
    var isInProgress = false
    var continueButtonEnabled = false

    @Json(name = "subSkills")
    var sparseSubSkills = SparseArray<PremiumSubSkill>()

    @Json(name = "subSkillSeqs")
    var subSkillSeqs = ArrayList<Int>()

    var cardImage: ServerImage? = null

    /**
     * Returns this on success, or null when a JSONException reaches the outer catch; a malformed
     * subSkills or cardImage value is caught locally and only leaves that field empty or null.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {

            isPaid = obj.optBoolean("isPaid", false)
            isInProgress = obj.optBoolean("redoButtonEnabled", false)
            continueButtonEnabled = obj.optBoolean("continueButtonEnabled", false)

            subSkillSeqs = MessageParser.getObjectList(obj, "subSkillSeqs")

            // SparseSubSkillsParsing
            val subSkills = SparseArray<PremiumSubSkill>().apply {
                // The nested object is read as a string and parsed again, so text that is not a
                // valid object throws here and leaves the whole array empty.
                obj.optString("subSkills")?.let { jsonSubSkills ->
                    try {
                        JSONObject(jsonSubSkills).let { jsub ->
                            for (_key in jsub.keys()) {
                                // -1 when the key is not a number
                                NumberUtils.parseIntOrDefault(_key, -1).run run@{
                                    if(this > 0) { // only positive keys are kept
                                        // A value that is not an object, or that MessageParser
                                        // does not turn into a PremiumSubSkill, makes return@run
                                        // skip only this key.
                                        jsub.optString(_key)?.let {
                                            try {
                                                JSONObject(it)
                                            } catch (e: ClassCastException) {
                                                e.printStackTrace()
                                                null
                                            } catch (e: JSONException) {
                                                e.printStackTrace()
                                                null
                                            }
                                        }?.let {
                                            put(this, MessageParser.parseJson(it, PremiumSubSkill::class.java) as? PremiumSubSkill ?: return@run)
                                        } ?: return@run
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            sparseSubSkills = subSkills

            // Parsing cardImage
            val cardImageModel = obj.optString("cardImage")?.let {
                try {
                    JSONObject(it)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                    null
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }?.let {
                MessageParser.parseJson(it, ServerImage::class.java) as? ServerImage
            }
            cardImage = cardImageModel

            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    /**
     * Numbers found sub-skills 1-based by their position in subSkillSeqs, counting missing ids
     * too: seqs [3, 7, 9] with 7 absent gives 3 with order 1 and 9 with order 3. It writes order
     * onto the stored objects, so a repeated id is added twice and keeps the later order.
     */
    fun getSubSkillArray(): ArrayList<PremiumSubSkill> {
        return ArrayList(ArrayList<PremiumSubSkill>().apply {
            var order = 0
            subSkillSeqs.forEach {
                val subSkill = sparseSubSkills[it]
                ++order
                subSkill?.order = order
                subSkill?.let { add(it) }
            }
        })
    }

    /**
     * Gives the 1-based position in getSubSkillArray of the first sub-skill not in the Done state,
     * or -1 when all are Done or the list is empty; Done, Done, then another state gives 3.
     */
    fun getCurrentProcedure(): Int {
        val currentIndex = getSubSkillArray()
                .indexOfFirst { it.state != PremiumSkillState.Done }

        return currentIndex.takeIf { it >= 0 }?.let { it + 1 } ?: -1
    }

    /**
     * True for an empty list, so a response with no matching sub-skills counts as done.
     */
    fun isDone() = getSubSkillArray().all { it.state == PremiumSkillState.Done }
}
