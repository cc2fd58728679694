/*
 * Wraps a product id string as a ProductId, comparing by value.
 */
package com.evnetra.hellobot.heart_store.model

data class StoreTimerProductId(override val productId: String) : ProductId
