/*
 * Closed set of item variants: two data-free singletons, Loading and PushSetting, plus data
 * classes carrying a header's chatbot count, sort options and beta flag, a native ad, or a chatbot
 * list.
 */
package com.evnetra.hellobot.friends.model

import com.google.android.gms.ads.nativead.NativeAd
import com.evnetra.hellobot.friend_profile.model.CategorySortType

sealed class FriendTabUiItem {
    object Loading : FriendTabUiItem()

    data class Header(
        val chatbotCount: Int,
        val sorts: ArrayList<CategorySortType>,
        val isBeta: Boolean = false,
    ) :
        FriendTabUiItem()

    object PushSetting : FriendTabUiItem()

    data class AdmobAd(val ad: NativeAd) : FriendTabUiItem()

    data class RecommendedChatbots(val chatbots: ArrayList<ChatbotData>) : FriendTabUiItem()
}
