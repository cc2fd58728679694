/*
 * Wraps a store product id string as a ProductId, comparing by value.
 */
package com.evnetra.hellobot.heart_store.model

data class StoreProductId(override val productId: String) : ProductId
