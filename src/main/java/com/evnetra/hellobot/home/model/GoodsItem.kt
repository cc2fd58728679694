/*
 * Holds one goods entry parsed by a Moshi-generated adapter and derives the display strings for
 * price, discount and rating from it.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass
import java.text.DecimalFormat

@JsonClass(generateAdapter = true)
data class GoodsItem(
    val imageUrl: String,
    val name: String,
    val originalPrice: Int = 0,
    val discountPrice: Int = originalPrice,
    val discountPercent: Int = 0,
    val rating: Double = 0.0,
    val storeUrl: String,
) {
    val discountPriceString get() = getFormat(discountPrice) + "원"
    val originPriceString get() = getFormat(originalPrice) + "원"

    val isDiscountPrice get() = discountPrice < originalPrice
    val discountPercentString get() = "${discountPercent}%"
    val isDiscountPercent get() = discountPercent > 0
    val isRating get() = rating > 0.0

    /**
     * With comma grouping in the default locale, 12000 formats as "12,000". Each call creates a
     * new DecimalFormat.
     */
    fun getFormat(value: Int): String = DecimalFormat("#,##0").format(value)
}
