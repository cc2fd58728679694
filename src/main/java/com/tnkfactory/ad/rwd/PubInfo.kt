package com.tnkfactory.ad.rwd

/**
 * The publisher's settings from the ad list response: where campaign type names are served
 * (ctype_surl), the point unit, and the points of the multi-join campaigns (multi_pnt).
 */
data class PubInfo(
    val ctype_surl: String = "",
    val pnt_unit: String = "",
    val multi_pnt: Long = 0L,
)
