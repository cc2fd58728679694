/*
 * JSON model of one bridge entry: imageUrl and link are required, and every other field has a
 * default.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationReportBridgeHomeItem(
    val seq: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val imageUrl: String,
    val link: String,
    val fixedMenuSeq: Int = 0,
    val chatbotSeq: Int = 0
)
