/*
 * Server model for one relation-report bridge card, with optional nested fixed menu and chat bot
 * references, turned into the list's UI row by toUiItem.
 */
package com.evnetra.hellobot.home_section.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem

/**
 * Moshi generates the adapter for this class; only imageUrl and link have no default, so JSON
 * missing either fails to parse.
 */
@JsonClass(generateAdapter = true)
data class RelationReportBridgeItem(
    val seq: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val imageUrl: String,
    val link: String,
    val fixedMenu: FixedMenu? = null,
    val chatbot: ChatBot? = null,
) {
    /**
     * A nested reference with only seq and name, each defaulting when absent.
     */
    data class FixedMenu(
        val seq: Int = 0,
        val name: String = "",
    )

    data class ChatBot(
        val seq: Int = 0,
        val name: String = "",
    )

    /**
     * A null chatbot or fixedMenu still yields nested UI data, filled with seq 0 and an empty
     * name.
     */
    fun toUiItem(): RelationReportBridgeUiItem.Item {
        /**
         * Example: with chatbot null and fixedMenu seq 3 named X, the row gets chat bot data (0,
         * empty) and fixed menu data (3, X).
         */
        return RelationReportBridgeUiItem.Item(
            seq,
            title,
            subTitle,
            imageUrl,
            link,
            RelationReportBridgeUiItem.Item.ChatBotData(
                chatbot?.seq ?: 0,
                chatbot?.name ?: "",
            ),
            RelationReportBridgeUiItem.Item.FixedMenuItem(
                fixedMenu?.seq ?: 0,
                fixedMenu?.name ?: "",
            ),
        )
    }
}
