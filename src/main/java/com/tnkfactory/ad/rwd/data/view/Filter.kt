package com.tnkfactory.ad.rwd.data.view

/**
 * One filter chip of a category (e.g. "all", "install", "sign up"); filterUrl, when set, serves
 * its list from another address.
 */
data class Filter(
    val filterNm: String,
    val filterId: Int,
    val filterUrl: String?,
)
