/*
 * Carries a result-collection detail payload: a list of collection menus and two integer-keyed
 * SparseArrays of chatbots and fixed menus.
 */
package com.evnetra.hellobot.result_image.model.response

import android.util.SparseArray
import cache.store.CacheStore
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.result_image.model.CollectionMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem

@JsonClass(generateAdapter = true)
data class ResultCollectionDetailResponse (
    val collectionMenus: List<CollectionMenu>,
    val chatbots: SparseArray<ChatbotData>,
    val fixedMenus: SparseArray<FixedMenuItem>
    ) {

    /**
     * Writes fixed menus before chatbots into the given cache; collectionMenus is not cached here.
     */
    fun update(cache: CacheStore) {
        cache.putFixedMenus(fixedMenus)
        cache.putChatbots(chatbots)
    }
}
