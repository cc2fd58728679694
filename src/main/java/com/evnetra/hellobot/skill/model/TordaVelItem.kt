package com.evnetra.hellobot.skill.model

import android.os.Parcelable
import com.evnetra.hellobot.home_section.model.TordaVelBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import item.ListItem
import java.util.Date

/**
 * Menu entry that is both a list item and Parcelable, so implementations must parcel all mutable
 * fields below.
 */
interface TordaVelItem : ListItem, Parcelable {
    val type: TordaVelType
    override var seq: Int
    override var name: String
    var imageUrl: String
    var price: Int
    var discountPrice: Int
    var discountRate: Float
    var isFreeToday: Boolean
    var isNew: Boolean
    var isScrapped: Boolean
    var isBlockNext: Boolean
    var isShowAd: Boolean
    var isInPackage: Boolean
    var isPremiumSkill: Boolean
    var openDate: Date?
    var newStart: Date?
    var extraMessage: String?
    var evalAvgScore: Double
    var references: ArrayList<String>?
    var badge: TordaVelBadge?
    var newSkillBannerImageUrl: String?
    var representativeCategory: RepresentativeCategory?
}
