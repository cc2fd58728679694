@file:JvmName("MatchingAgainUiItemKt")

package com.evnetra.hellobot.connect.model.ui

import com.evnetra.hellobot.matching.model.MatchingChannelInfo
import com.evnetra.hellobot.matching.model.MatchingChatbotInfo
import com.evnetra.hellobot.matching.model.MatchingUserInfo

/**
 * The other infos come from the caller; remainMillis is taken from reopenableEndTimeMillis, so it
 * holds whatever that field holds.
 */
fun MatchingChannelInfo.convertToUiItem(
    myInfo: MatchingUserInfo,
    otherUserInfo: MatchingUserInfo,
    chatbotInfo: MatchingChatbotInfo,
) = MatchingAgainUiItem(
    id = id,
    created = created,
    unreadCount = unreadCount,
    myInfo = myInfo,
    otherUserInfo = otherUserInfo,
    chatbotInfo = chatbotInfo,
    expiredSecond = expiredSecond,
    remainMillis = remainMillis,
    isEvaluable = isEvaluable
)
