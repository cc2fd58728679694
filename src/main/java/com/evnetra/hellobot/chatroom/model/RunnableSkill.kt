/*
 * Defines mutable skill state; a skill counts as discounted when free today, in a package, or
 * priced above discountPrice.
 */
package com.evnetra.hellobot.chatroom.model

interface RunnableSkill: Discountable {
    override val isDiscounted: Boolean get() = isFreeToday || isInPackage || price > discountPrice

    var seq: Int
    var name: String
    var isFreeToday: Boolean
    var isInPackage: Boolean

    // 광고보기 여부
    var isShowAd: Boolean

    var isPremiumSkill: Boolean
}
