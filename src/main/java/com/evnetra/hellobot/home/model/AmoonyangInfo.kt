/*
 * Models two kinds of info card that share a title, type, image and two display strings, which
 * each subclass derives from its payload when it is constructed.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass

sealed class AmoonyangInfo(
    open val title: String,
    open val type: AmoonyangInfoType,
    open val imageUrl: String,
    val boldText: String,
    val regularText: String
) {

    /**
     * With no payload, boldText is "0" and regularText is "/ 0"; currentValue 3 and levelUpValue
     * 10 give "3" and "/ 10".
     */
    @JsonClass(generateAdapter = true)
    data class AmoonyangStatus(
        override val title: String,
        override val type: AmoonyangInfoType,
        override val imageUrl: String,
        val payload: LevelProgress?
    ) : AmoonyangInfo(title, type, imageUrl,
        payload?.currentValue?.toString() ?: "0",
        payload?.levelUpValue?.let { "/ $it" } ?: "/ 0"
    )

    @JsonClass(generateAdapter = true)
    data class AmoonyangLevel(
        override val title: String,
        override val type: AmoonyangInfoType,
        override val imageUrl: String,
        val payload: LevelInfo
    ) : AmoonyangInfo(title, type, imageUrl,
        payload.levelValue ?: "",
        payload.levelName ?: ""
    )
}
