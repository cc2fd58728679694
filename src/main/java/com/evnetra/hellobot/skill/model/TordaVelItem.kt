package com.evnetra.hellobot.skill.model

import android.os.Parcelable
import com.evnetra.hellobot.home_section.model.TordaVelBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import item.ListItem
import menu.FixedMenuType

/**
 * Menu entry that is both a list item and Parcelable, so implementations must parcel all mutable
 * fields below.
 */
interface TordaVelItem : ListItem, Parcelable {
    fun getType(): FixedMenuType
    fun isSelected(): Boolean
    fun isPinned(): Boolean
    override fun getName(): String
    override fun getSeq(): Int
    fun getLabel(): String
    fun setLabel(value: String)
    /**
     * Weight, label, category and badge are mutable, so sorting or display may change after
     * creation.
     */
    fun getWeight(): Double
    fun setWeight(value: Double)
    fun getScore(): Float
    fun getCategory(): RepresentativeCategory
    fun setCategory(value: RepresentativeCategory)
    fun getBadge(): TordaVelBadge
    fun setBadge(value: TordaVelBadge)
}
