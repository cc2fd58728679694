/*
 * Maps one review record between org.json and Kotlin properties. decode reads seven keys named by
 * the companion constants, and encode writes the same seven keys back from the properties. decode
 * needs every key present with the right type; any JSONException marks an error and returns null.
 * equals and hashCode look only at the five string fields, so two reviews that differ only in
 * their seq numbers compare equal.
 */
package com.evnetra.hellobot.home_section.model

import com.evnetra.hellobot.skill.model.ReviewItem
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class Review: JsonModel("Review"), JsonEncodable, ReviewItem {
    companion object {
        const val seqKey = "seq"
        const val fixedMenuSeqKey = "tordaVelSeq"
        const val userNameKey = "userName"
        const val userProfileKey = "userProfileImageUrl"
        const val emojiKey = "evalEmoji"
        const val emojiTextKey = "evalEmojiText"
        const val textKey = "evalText"
    }

    var evaluationSeq: Int = 0
    var fixedMenuSeq: Int = 0
    /**
     * These lateinit strings must be set by decode before encode, equals or hashCode run, or
     * reading them throws.
     */
    lateinit var userName: String
    lateinit var userProfileUrl: String
    lateinit var emoji: String
    lateinit var emojiText: String
    lateinit var content: String

    override fun decode(obj: JSONObject): JsonModel? {
        this.start()
        try {
            evaluationSeq = obj.getInt(seqKey)
            fixedMenuSeq = obj.getInt(fixedMenuSeqKey)
            userName = obj.getString(userNameKey)
            userProfileUrl = obj.getString(userProfileKey)
            emoji = obj.getString(emojiKey)
            emojiText = obj.getString(emojiTextKey)
            content = obj.getString(textKey)
        } catch (e: JSONException) {
            // Properties assigned before the failing key keep their new values, even though the
            // caller gets null.
            this.error()
            e.printStackTrace()
            return null
        }
        return this
    }

    override fun encode(): JSONObject {
        // Every value here is non-null, and JSONObject(params) builds the object from this map
        // under the same keys decode reads.
        val params = mapOf<String, Any>(
            seqKey to evaluationSeq,
            fixedMenuSeqKey to fixedMenuSeq,
            userNameKey to userName,
            userProfileKey to userProfileUrl,
            emojiKey to emoji,
            emojiTextKey to emojiText,
            textKey to content
        )
        return JSONObject(params)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also accepts subclasses of Review.
        if (other !is Review) return false

        if (userName != other.userName) return false
        if (userProfileUrl != other.userProfileUrl) return false
        if (emoji != other.emoji) return false
        if (emojiText != other.emojiText) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + userProfileUrl.hashCode()
        result = 31 * result + emoji.hashCode()
        result = 31 * result + emojiText.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
