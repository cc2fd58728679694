/*
 * Holds a home tab's id, title and section strings; Moshi generates its adapter, and Parcelize
 * makes it parcelable.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class HomeTab(
    val id: String,
    val title: String,
    val sections: ArrayList<String>,
) : Parcelable
