/*
 * Maps the store_type string to a listing mode; getType compares the string exactly against each
 * constant's type.
 */
package com.evnetra.hellobot.heart_store.model

/** How the store lists heart products (remote config store_type). */
enum class StoreType constructor(val type: String) {
    Default("default"),
    ShowDiscountPrice("show_discount_price");
    companion object {
        /**
         * Null or an unknown string returns null instead of throwing, unlike valueOf.
         */
        fun getType(type: String?): StoreType? {
            // Case-sensitive: "default" matches, while "Default" gives null.
            return values().firstOrNull { it.type == type }
        }
    }
}
