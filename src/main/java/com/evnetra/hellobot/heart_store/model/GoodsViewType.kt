/*
 * Maps a layout type string to an enum entry.
 */
package com.evnetra.hellobot.heart_store.model

enum class GoodsViewType constructor(val type: String) {
    Bottom("bottom"),
    Section("section");
    companion object {
        /**
         * Exact, case-sensitive match; returns null for null or unknown strings.
         */
        fun getType(type: String?): GoodsViewType? {
            return values().firstOrNull { it.type == type }
        }
    }
}
