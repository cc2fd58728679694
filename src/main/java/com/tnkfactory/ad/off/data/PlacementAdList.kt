/*
 * Pairs a placement's publisher info with its list of AdListVo ads.
 */
package com.tnkfactory.ad.off.data

data class PlacementAdList(
    val pubInfo : PlacementPubInfo,
    val adList : ArrayList<AdListVo>
)
