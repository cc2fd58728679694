/*
 * Names the two header kinds: goods and product.
 */
package com.evnetra.hellobot.heart_store.model

enum class ProductHeaderType {
    Goods,
    Product,
}
