/*
 * Holds the display state of one matching channel: both users, the chatbot, counters and a
 * selection flag. Equality and hashing are hand-written, so two items that differ only in
 * remaining time count as equal. Any field added later must be added to both methods to keep them
 * consistent.
 */
package com.evnetra.hellobot.connect.model.ui

import com.evnetra.hellobot.matching.model.MatchingChatbotInfo
import com.evnetra.hellobot.matching.model.MatchingUserInfo

data class MatchingAgainUiItem(
    val id: String,
    val created: Long,
    val unreadCount: Int,
    val myInfo: MatchingUserInfo,
    val otherUserInfo: MatchingUserInfo,
    val chatbotInfo: MatchingChatbotInfo,
    val expiredSecond: Int,
    val remainMillis: Long,
    val isEvaluable : Boolean,
    val isSelected: Boolean = false
) {
    // remainMillis is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatchingAgainUiItem

        if (id != other.id) return false
        if (created != other.created) return false
        if (unreadCount != other.unreadCount) return false
        if (myInfo != other.myInfo) return false
        if (otherUserInfo != other.otherUserInfo) return false
        if (chatbotInfo != other.chatbotInfo) return false
        if (expiredSecond != other.expiredSecond) return false
        if (isSelected != other.isSelected) return false
        return isEvaluable == other.isEvaluable
    }

    override fun hashCode(): Int {
        // Folds each compared field with the usual multiplier 31, covering exactly the fields that
        // equals tests.
        var result = id.hashCode()
        result = 31 * result + created.hashCode()
        // Int fields go in as their own value, and expiredSecond below is handled the same way.
        result = 31 * result + unreadCount
        result = 31 * result + myInfo.hashCode()
        result = 31 * result + otherUserInfo.hashCode()
        result = 31 * result + chatbotInfo.hashCode()
        result = 31 * result + expiredSecond
        result = 31 * result + isEvaluable.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
