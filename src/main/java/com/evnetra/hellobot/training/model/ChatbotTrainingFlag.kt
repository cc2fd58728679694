/*
 * Parses the server's chatbotTrainingNoticeFlag field into the enum and copies it into the cached
 * account's user.
 */
package com.evnetra.hellobot.training.model

import cache.AccountCacheStore
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The training notice flag the server answers after it stored one; update applies it to the
 * cached account.
 */
class ChatbotTrainingFlag : JsonModel("ChatbotTrainingFlag") {

    var noticeFlag: ChatbotTrainingFlagType = ChatbotTrainingFlagType.None

    override fun decode(obj: JSONObject): JsonModel? {
        // start, end and error are JsonModel's hooks, which bracket this parse.
        start()
        try {
            // A missing key throws and goes through error(). An unknown value returns null without
            // calling end() or error().
            noticeFlag = ChatbotTrainingFlagType.getType(obj.getString("chatbotTrainingNoticeFlag"))
                ?: return null
            end()
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
        return this
    }

    fun update(cache: AccountCacheStore) {
        // Call only after a decode that returned this. Otherwise noticeFlag is still None.
        cache.user.updateTrainingFlag(noticeFlag)
    }
}
