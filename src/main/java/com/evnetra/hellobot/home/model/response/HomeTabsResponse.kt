/*
 * Pairs an ordered list of tab ids with a map from each id to its tab.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home.model.HomeTab

@JsonClass(generateAdapter = true)
data class HomeTabsResponse(
    val tabIds: ArrayList<String>,
    val tabs: Map<String, HomeTab>
)
