/*
 * Holds one detail image's URL and title, plus a mutable `selected` flag that defaults to false.
 */
package com.evnetra.hellobot.aiprofile.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AiProfileDetailImage(val url: String, val title: String, var selected: Boolean = false) : AiProfileImageItem, Parcelable
