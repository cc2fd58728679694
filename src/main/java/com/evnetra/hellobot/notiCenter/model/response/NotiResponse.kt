package com.evnetra.hellobot.notiCenter.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.notiCenter.model.NotiItem
import java.util.ArrayList

/**
 * Notification list page with a required item list and an optional nextQuery string, serialized by
 * NotiResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class NotiResponse(
    val notiList: ArrayList<NotiItem>,
    val nextQuery: String?
)
