/*
 * Holds one result_images row: every column is fixed when the object is built, while id is a
 * separate mutable field that stays 0 until a caller assigns it.
 */
package com.evnetra.hellobot.util.database.entity

/**
 * A result image as stored in the result_images table; id is the result image's own id.
 */
class ResultImageEntity(
    val seq: Int,
    val chatbotSeq: Int,
    val fixedMenuSeq: Int,
    val resultImageSeq: Int,
    val imageUrl: String,
    val title: String,
    val description: String,
    val webviewUrl: String,
    val fixedMenuName: String?,
    val widthValue: Int,
    val heightValue: Int,
    val referralReward: Int,
    val isDeleted: Boolean
) {
    var id: Long = 0
}
