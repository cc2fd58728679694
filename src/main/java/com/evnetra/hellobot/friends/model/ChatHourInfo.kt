/*
 * Parcelable opening hours that default to 0 and 24 when omitted, though either may be null.
 */
package com.evnetra.hellobot.friends.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChatHourInfo(
        val openHour: Int? = 0,
        val closeHour: Int? = 24
) : Parcelable
