@file:JvmName("MatchingAgainUiItemKt")

package com.evnetra.hellobot.connect.model.ui

import com.evnetra.hellobot.matching.model.MatchingChannelInfo
import com.evnetra.hellobot.matching.model.MatchingChatbotInfo
import com.evnetra.hellobot.matching.model.MatchingUserInfo

/**
 * The other infos come from the caller; remainMillis is the reopenable end time in milliseconds.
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
    remainMillis = getReopenableEndTimeMillis(),
    isEvaluable = isEvaluable
)
