/*
 * Lists the heart tabs, each keyed by the id string used in JSON.
 */
package com.evnetra.hellobot.heart.model

enum class HeartTabId(val id: String) {
    Coin("coin"),
    FirstOfferWall("firstOfferWall"),
    SecondOfferWall("secondOfferWall");

    companion object {
        fun getId(id: String?): HeartTabId? {
            // Returns null for null or unmatched input, leaving the fallback to callers.
            return values().firstOrNull { it.id == id }
        }
    }
}
