/*
 * Purchasable heart item: read-only heart count plus mutable product, price and display state.
 */
package com.evnetra.hellobot.heart_store.model

import java.util.Currency

interface PurchaseItem {
    val heartNumber: Int

    var productId: String

    var price: Double

    var currency: Currency

    var productName: String

    var isRecommended: Boolean

    var isLoaded: Boolean
}
