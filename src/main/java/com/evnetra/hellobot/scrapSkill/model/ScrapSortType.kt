/*
 * Lists two sort orders, each pairing a string key with a string resource used as its title.
 */
package com.evnetra.hellobot.scrapSkill.model

import androidx.annotation.Keep

import com.evnetra.hellobot.R

@Keep
enum class ScrapSortType(val value: String, val titleResource: Int) {
    CreatedAt("CreatedAt", R.string.common_label_newest),
    ChatbotName("ChatbotName", R.string.scrap_skill_screen_label_sort_name);

    companion object {
        /**
         * Returns null when the key is null or matches no entry.
         */
        fun getValue(value: String?): ScrapSortType? {
            return values().find { it.value == value }
        }
    }
}
