/*
 * A channel summary decoded by Moshi, with JSON keys mapped to renamed properties; it can derive
 * when reopening ends.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class MatchingChannelInfo(
    val id: String,
    @Json(name = "createdDateTimestamp") val created: Long = 0,
    val unreadCount: Int = 0,
    @Json(name = "expireSecInLastMessage") val expiredSecond: Int = 300, // 5 min
    @Json(name = "remainSecReopenable") val remainMillis: Long,
    val otherUserInfo: MatchingUserInfo,
    val chatbotInfo: MatchingChatbotInfo,
    var isEvaluable: Boolean = false
) {
    /**
     * Multiplies remainMillis by 1000 and adds it to the current epoch millis, so 30 gives now
     * plus 30000.
     */
    fun getReopenableEndTimeMillis(): Long {
        val now = Date()
        return now.time + remainMillis * 1000
    }
}
