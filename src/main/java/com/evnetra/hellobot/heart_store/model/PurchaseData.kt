/*
 * Bundles the account cache, heart repository and billing component factory into one value.
 */
package com.evnetra.hellobot.heart_store.model

import cache.AccountCacheStore
import app.billing2.ComponentFactory
import app.heartstore.HeartRepository

data class PurchaseData(
    val cache: AccountCacheStore,
    val api: HeartRepository,
    val billing: ComponentFactory
)
