/*
 * Defines the closed set of row kinds a chat room list can hold: a chatbot conversation, a
 * matching-chat channel and a native ad, so code handling a row can switch over them exhaustively.
 */
package com.evnetra.hellobot.chat.model.ui

import com.google.android.gms.ads.nativead.NativeAd

sealed class ChatRoomUIItem {
    data class ChatMessageItem(
        val chatbotSeq: Int,
        val chatbotName: String,
        val chatbotProfile: String?,
        val chatbotIsOpen: Boolean,
        val isChatAnonymous: Boolean,
        val lastMessage: String?,
        val lastChatTimeStamp: Long,
        val isBadge: Boolean,
        val usingChatbotProduct: Boolean,
    ) :
        ChatRoomUIItem()

    //매칭일경우 사용
    data class MatchingChatMessageItem(
        val channelId: String,
        val userProfileUrl: String,
        val chatbotProfileUrl: String,
        val title: String,
        val lastMessage: String,
        val lastChatTimeStamp: Long,
        val isBadge: Boolean,
    ): ChatRoomUIItem()

    /**
     * As a data class, its equality and hash come from the nativeAd property alone.
     */
    data class ChatAdItem(val nativeAd: NativeAd): ChatRoomUIItem()
}
