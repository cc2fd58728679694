/*
 * Holds one AI profile result with its status, approval date, remaining days and thumbnail, and
 * can be parsed from JSON by Moshi and passed in Android parcels.
 */
package com.evnetra.hellobot.aiprofile.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AiProfile(
    val seq: Int,
    val code: String,
    val projectName: String,
    val status: String,
    val approvedAt: Date?,
    val remainingDays: Int?,
    val thumbnailUrl: String,
    val imageCount: Int,
    val resultWebUrl: String?
) : AiProfileThumbnailItem, Parcelable
