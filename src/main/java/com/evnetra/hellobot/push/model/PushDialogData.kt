/*
 * Push dialog read by Moshi: shared disallow and guide texts plus a list of detail entries.
 */
package com.evnetra.hellobot.push.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushDialogData(
    val disallow: String,
    val guide: String,
    val data: List<PushDialogDetailData>
)
