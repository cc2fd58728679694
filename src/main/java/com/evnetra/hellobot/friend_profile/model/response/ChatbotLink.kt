/*
 * One link on a chatbot profile: its kind, display text and target URL. It is Parcelable so it can
 * travel in Android bundles, and Moshi reads and writes it through ChatbotLinkJsonAdapter.
 */
package com.evnetra.hellobot.friend_profile.model.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChatbotLink(
    val type: ChatbotLinkType,
    val text: String,
    val linkUrl: String
) : Parcelable
