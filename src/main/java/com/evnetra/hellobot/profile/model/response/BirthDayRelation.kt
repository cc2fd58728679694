/*
 * A key/value relation pair that can be put in a Parcel and is mapped to JSON by a generated Moshi
 * adapter.
 */
package com.evnetra.hellobot.profile.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class BirthDayRelation(
    val key: String,
    val value: String
) : Parcelable
