package com.tnkfactory.ad.rwd.data.view

/**
 * One curation (a titled block of ads) of the offerwall list response (crt_set).
 */
data class AdListCuration(
    val crt_id: Int = 0,
    val crt_title: String = "",
    val crt_type: Int = 0,
    val app_ids: ArrayList<Long> = ArrayList(),
)
