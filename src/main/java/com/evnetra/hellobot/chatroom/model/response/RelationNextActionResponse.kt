/*
 * Body of a response naming the next action, with an optional link; the companion holds two known
 * action values.
 */
package com.evnetra.hellobot.chatroom.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationNextActionResponse (
    @Json(name = "action") var action: String,
    @Json(name = "actionLink") var actionLink: String? = null,
)
{

    companion object {
        const val ACTION_SHOW_REPORT_LIST = "SHOW_REPORT_LIST"
        const val ACTION_GO_REPORT_PAGE = "GO_REPORT_PAGE"
    }

}
