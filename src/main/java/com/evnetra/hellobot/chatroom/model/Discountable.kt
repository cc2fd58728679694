/*
 * Picks the effective price from price and discountPrice.
 */
package com.evnetra.hellobot.chatroom.model

import androidx.compose.runtime.Stable

interface Discountable {
    var price: Int
    var discountPrice: Int

    /**
     * Takes the lower of the two: 1000 and 800 give 800.
     */
    val currentPrice get() = if(price > discountPrice) discountPrice else price
    @get:Stable
    val isDiscounted get() = price > discountPrice
}
