package com.tnkfactory.ad.rwd.data.view

/**
 * One category tab of the offerwall and its filters. A category with a catUrl is a shopping (CPS)
 * category.
 */
data class CategorySet(
    val catId: Int,
    val dispOrd: Int,
    val catNm: String,
    val catUrl: String?,
    val filterList: ArrayList<Filter>?,
    val catDesc: String,
)
