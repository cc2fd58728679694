/*
 * Key and title pair for one sort option, mapped to and from JSON by its Moshi adapter and passed
 * between components as a Parcelable.
 */
package com.evnetra.hellobot.friend_profile.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategorySortType(
    val key: String,
    val title: String
) : Parcelable
