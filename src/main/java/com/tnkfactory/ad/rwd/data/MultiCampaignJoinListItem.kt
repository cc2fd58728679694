package com.tnkfactory.ad.rwd.data

/**
 * A multi-step campaign the user joined, with the points (pnt_amt, in pnt_unit) still to earn.
 */
data class MultiCampaignJoinListItem(
    val app_id: Long = 0L,
    val app_nm: String = "",
    val pnt_amt: Long = 0L,
    val pnt_unit: String = "",
)
