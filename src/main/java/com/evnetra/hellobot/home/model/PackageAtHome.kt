package com.evnetra.hellobot.home.model

import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * A package product shown on the home tab.
 */
@JsonClass(generateAdapter = true)
data class PackageAtHome(
    val seq: Int,
    val price: Int,
    val originalPrice: Int,
    val evalAvgScore: Float = 0.0f,
    val title: String,
    val mainImageUrl: String,
    val fixedMenuSeqs: ArrayList<Int> = ArrayList(),
    val badge: FixedMenuBadge? = null
) {
    /** How many skills the package holds, as its home row shows. */
    val skillCount: Int
        get() = fixedMenuSeqs.size
}
