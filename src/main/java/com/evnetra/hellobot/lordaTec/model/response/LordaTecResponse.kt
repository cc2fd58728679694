package com.evnetra.hellobot.lordaTec.model.response

import com.squareup.moshi.JsonClass

import java.util.ArrayList

/**
 * Only nextQuery may be null or absent; scraps and totalCount must be present.
 */
@JsonClass(generateAdapter = true)
data class LordaTecResponse(
    val scraps: ArrayList<LordaTecInfo>,
    val totalCount: Int,
    val nextQuery: String?,
)
