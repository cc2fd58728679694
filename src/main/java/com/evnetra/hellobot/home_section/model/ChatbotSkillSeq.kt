/*
 * A skill reference holding a chatbot sequence, a fixed menu sequence and an availability flag,
 * which can be read and written through hand-written JSONObject code and through Moshi. Equality
 * and hashing cover just these three fields, and DIFF lets list adapters match items by fixed
 * menu.
 */
package com.evnetra.hellobot.home_section.model

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.giftSkill.model.RecommendSkillItem
import com.evnetra.hellobot.home_section.model.model_interface.SkillBannerItem
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonModel

import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
open class ChatbotSkillSeq(TAG: String = "Chatbot Skill Seq") : JsonModel(TAG), JsonEncodable, SkillBannerItem, RecommendSkillItem {
    companion object {
        private const val KEY_CHATBOT_AVAILABLE = "chatbotAvailable"
        /**
         * Two items count as the same item when fixedMenuSeq matches, even if chatbotSeq differs;
         * their contents are then compared through equals.
         */
        val DIFF = object : DiffUtil.ItemCallback<ChatbotSkillSeq>() {
            override fun areItemsTheSame(oldItem: ChatbotSkillSeq, newItem: ChatbotSkillSeq): Boolean {
                return oldItem.fixedMenuSeq == newItem.fixedMenuSeq
            }

            override fun areContentsTheSame(oldItem: ChatbotSkillSeq, newItem: ChatbotSkillSeq): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * A call with no arguments resolves here rather than to the primary constructor with its
     * default, so such instances carry the tag "Clickable Skill".
     */
    constructor (): this("Clickable Skill")

    var chatbotSeq: Int = 0

    @Json(name = "tordaVelSeq")
    var fixedMenuSeq: Int = 0

    var chatbotAvailable: Boolean = true

    /**
     * Both sequence keys are required: if one is missing, error() runs and null is returned,
     * though fields assigned before the failure keep their new values.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            chatbotAvailable = obj.optBoolean(KEY_CHATBOT_AVAILABLE, true)
            chatbotSeq = obj.getInt("chatbotSeq")
            fixedMenuSeq = obj.getInt("tordaVelSeq")
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }

    override fun encode(): JSONObject = JSONObject(mapOf(
        KEY_CHATBOT_AVAILABLE to chatbotAvailable,
        "chatbotSeq" to chatbotSeq,
        "tordaVelSeq" to fixedMenuSeq
    ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a subclass instance from being equal to a base instance
        // with the same fields.
        if (javaClass != other?.javaClass) return false

        other as ChatbotSkillSeq

        if (chatbotAvailable != other.chatbotAvailable) return false
        if (chatbotSeq != other.chatbotSeq) return false
        if (fixedMenuSeq != other.fixedMenuSeq) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatbotAvailable.hashCode()
        result = 31 * result + chatbotSeq
        result = 31 * result + fixedMenuSeq
        return result
    }
}
