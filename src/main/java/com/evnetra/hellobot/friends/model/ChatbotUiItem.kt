/*
 * Models the chatbot rows shown in the friend tab and in search results. A sealed base holds the
 * shared fields, and three nested data classes add their own fields, so a `when` over the type can
 * cover every case.
 */
package com.evnetra.hellobot.friends.model

import com.evnetra.hellobot.search.model.SearchResultItem

/**
 * The private constructor means only the nested classes below can extend this type.
 */
sealed class ChatbotUiItem private constructor(
    open val seq: Int,
    open val profileUrl: String?,
    open val name: String,
    open val message: String?,
    open val isUpdate: Boolean,
    open val index: Int? = null,
): FriendTabUiItem(), SearchResultItem {
    /**
     * Every shared field is overridden here, so reads return this class's values, including index,
     * even though index is not passed to the base.
     */
    data class FriendHellobot(
        override val seq: Int,
        override val profileUrl: String?,
        override val name: String,
        override val message: String?,
        override val isUpdate: Boolean,
        override val index: Int? = null,
        val job: String,
        val isCoverUpdate: Boolean,
        val reserveDday: String?,
        val isMybot: Boolean,
        val isOpen: Boolean,
        val chatBotStatus: ChatBotStatus,
        val usingChatbotProduct: Boolean,
        val bundleSeq: Int? = null,
        val languageCode: String? = null,
        val isAiChatbot: Boolean = false,
    ) : ChatbotUiItem(seq, profileUrl, name, message, isUpdate)

    /**
     * isUpdate is set to false through the base constructor and is never overridden, so every ad
     * bot reads false.
     */
    data class FriendAdbot(
        override val seq: Int,
        override val profileUrl: String?,
        override val name: String,
        override val message: String?,
        override val index: Int? = null,
    ) : ChatbotUiItem(seq, profileUrl, name, message, isUpdate = false, index)

    /**
     * As with the ad bot, isUpdate always reads false, while index comes from the override here.
     */
    data class FriendSnsbot(
        override val seq: Int,
        override val profileUrl: String?,
        override val name: String,
        override val message: String?,
        override val index: Int? = null,
        val job: String,
        val type: ChatBotType,
    ) : ChatbotUiItem(seq, profileUrl, name, message, isUpdate = false)
}
