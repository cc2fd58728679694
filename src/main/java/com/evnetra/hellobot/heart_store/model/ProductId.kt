/*
 * A store item that also exposes a string product identifier.
 */
package com.evnetra.hellobot.heart_store.model

interface ProductId : StoreItem {
    val productId: String
}
