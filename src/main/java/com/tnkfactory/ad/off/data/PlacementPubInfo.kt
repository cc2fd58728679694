/*
 * Groups five string fields for a placement, such as its title and point unit.
 */
package com.tnkfactory.ad.off.data

data class PlacementPubInfo(
    val title : String,
    val more_lbl : String,
    val cust_data : String,
    val ctype_surl : String,
    val pnt_unit : String
)
