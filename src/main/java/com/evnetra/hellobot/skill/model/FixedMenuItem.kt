/*
 * Defines the shared contract for fixed-menu rows. Each row reports its FixedMenuType and exposes
 * mutable pricing, flag, date and display properties. seq and name override declarations from one
 * of the parent interfaces.
 */
package com.evnetra.hellobot.skill.model

import android.os.Parcelable
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import item.ListItem
import java.util.Date

/**
 * Menu entry that is both a list item and Parcelable, so implementations must parcel all mutable
 * fields below.
 */
interface FixedMenuItem : ListItem, RunnableSkill, Parcelable {
    /**
     * Read-only, so each implementation fixes its own kind; FixedMenuDivisionLine, for example,
     * always reports DivisionLine.
     */
    val type: FixedMenuType
    override var seq: Int
    override var name: String
    var imageUrl: String
    var discountRate: Float
    var isNew: Boolean
    var isScrapped: Boolean
    var isBlockNext: Boolean
    var openDate: Date?
    var newStart: Date?
    var extraMessage: String?
    var evalAvgScore: Double
    /**
     * Declared as ArrayList rather than List, which matches the ArrayList<String> type the JSON
     * adapter builds for referenceList.
     */
    var references: ArrayList<String>?
    var badge: FixedMenuBadge?
    var newSkillBannerImageUrl: String?
    var representativeCategory: RepresentativeCategory?
}
