/*
 * Holds the data for showing one feature banner. It carries ChatbotData and FixedMenuItem objects
 * where FeatureBannerItem carries the numeric chatbotSeq and fixedMenuSeq.
 */
package com.evnetra.hellobot.home.model

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.BannerType
import com.evnetra.hellobot.skill.model.FixedMenuItem

data class FeatureBannerUIItem(
    val seq: Int,
    val bannerType: BannerType,
    val title: String,
    val imageUrl: String,
    val button: BannerButton?,
    val linkUrl: String? = null,
    val chatbot: ChatbotData? = null,
    val fixedMenu: FixedMenuItem? = null,
) {
    /**
     * Only the ChatbotSkill banner type yields true.
     */
    val isShowPrice: Boolean
        get() {
            return bannerType == BannerType.ChatbotSkill
        }
}
