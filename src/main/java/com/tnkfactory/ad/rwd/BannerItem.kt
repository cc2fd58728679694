package com.tnkfactory.ad.rwd

/**
 * One banner of the offerwall list response (bnr_list): its image and where it leads.
 */
data class BannerItem(
    val bnr_id: Long = 0L,
    val bnr_img: String = "",
    val bnr_url: String = "",
)
