/*
 * Describes one exhibition product group: a required seq and product list, plus optional shortcut,
 * titles, colors and image.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductGroup(
    val seq: Int,
    val shortCut: String?,
    val mainTitle: String?,
    val mainTitleColor: String?,
    val subTitle: String?,
    val subTitleColor: String?,
    val imageUrl: String?,
    val products: List<ExhibitProduct>
)
