/*
 * Marks a section header row in the store list by its type.
 */
package com.evnetra.hellobot.heart_store.model

data class StoreProductHeader(val storeProductHeaderType: ProductHeaderType) :
    StoreItem
