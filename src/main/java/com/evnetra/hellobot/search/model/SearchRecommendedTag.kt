/*
 * Moshi model that holds a list of recommended tag names.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SearchRecommendedTag(
    val tagNames: ArrayList<String>
)
