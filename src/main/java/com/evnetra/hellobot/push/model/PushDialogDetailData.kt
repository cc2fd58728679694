/*
 * Moshi-read detail for one push dialog, in which type, disallow and guide may be null.
 */
package com.evnetra.hellobot.push.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushDialogDetailData(
    val type: PushDialogType?,
    val title: String,
    val description: String,
    val allow: String,
    val disallow: String? = null,
    val guide: String? = null
)
