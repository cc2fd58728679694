/*
 * Groups chatroom opening parameters where only chatbotSeq is required and every other field has a
 * default.
 */
package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo

data class ChatroomParams(
    val referral: String? = null,
    val chatbotSeq: Int,
    val blockSeq: Int? = null,
    val fixedMenuSeq: Int? = null,
    val fixedMenuName: String? = null,
    val chatbotLanguageCode: String? = null,
    val startText: String? = null,
    val itemStorageSeq: Int = 0,
    val tabPosition: Int? = null,
    val isPremiumSkill: Boolean = false,
    val throughDescription: Boolean = false,
    val giftSkillInfo: GiftSkillInfo? = null,
) {
    companion object {
        /**
         * Shared instance with chatbotSeq, blockSeq and fixedMenuSeq set to -1; as a data class,
         * other instances compare equal to it by value.
         */
        val empty = ChatroomParams(chatbotSeq = -1, blockSeq = -1, fixedMenuSeq = -1)
    }
}
