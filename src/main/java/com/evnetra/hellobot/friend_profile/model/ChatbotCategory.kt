/*
 * A category with a key, a title and its sort options, plus new and beta flags that default to
 * false when they are absent from JSON.
 */
package com.evnetra.hellobot.friend_profile.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatbotCategory(
    val key: String,
    val title: String,
    val sorts: ArrayList<CategorySortType>,
    val hasNew: Boolean = false,
    val isBeta: Boolean = false
) : Parcelable
