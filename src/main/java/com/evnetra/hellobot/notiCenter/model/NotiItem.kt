/*
 * Models the rows of a notification list as a sealed hierarchy. Three kinds are read from JSON by
 * Moshi-generated adapters, and two are built in code: a description row and a native ad row.
 * Shared fields live in the base class, and each parsed subclass overrides all six of them one for
 * one, so callers can read seq, title or isClicked without checking the subtype.
 */
package com.evnetra.hellobot.notiCenter.model

import androidx.annotation.StringRes
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.parser.moshi.NotiCenterType

sealed class NotiItem(
    @Transient open val seq: Int,
    @Transient open val type: NotiItemType,
    @Transient open val title: String,
    @Transient open val linkUrl: String,
    @Transient open var isClicked: Boolean,
    @Transient open val createdAt: Long
) {
    /**
     * This row is built in code, not parsed, so it fills the shared fields with fixed values (seq
     * -1, type Other, createdAt 0) and carries only a string resource for its text.
     */
    @JsonClass(generateAdapter = false)
    data class NotiDescriptionItem(
        @StringRes val textRes: Int = R.string.noti_center_screen_label_description_last_30_days
    ) : NotiItem(
        seq = -1,
        type = NotiItemType.Other,
        title = "",
        linkUrl = "",
        isClicked = false,
        createdAt = 0
    )

    /**
     * This row wraps a loaded NativeAd and uses the same fixed shared values as the description
     * row, so it never matches a real seq.
     */
    @JsonClass(generateAdapter = false)
    data class AdmobAdItem(
        val nativeAd: NativeAd
    ) : NotiItem(
        seq = -1,
        type = NotiItemType.Other,
        title = "",
        linkUrl = "",
        isClicked = false,
        createdAt = 0
    )

    /**
     * The type field is read through the NotiCenterType qualifier, and the JSON key "heart" fills
     * heartCount.
     */
    @JsonClass(generateAdapter = true)
    data class HeartNotiItem(
        override val seq: Int,
        @NotiCenterType override val type: NotiItemType,
        override val title: String,
        override val linkUrl: String,
        override var isClicked: Boolean,
        override val createdAt: Long,
        @Json(name = "heart") val heartCount: Int
    ) : NotiItem(
        seq = seq,
        type = type,
        title = title,
        linkUrl = linkUrl,
        isClicked = isClicked,
        createdAt = createdAt
    )

    /**
     * This is the same as the basic item plus the chatbot's name.
     */
    @JsonClass(generateAdapter = true)
    data class ChatbotNotiItem(
        override val seq: Int,
        @NotiCenterType override val type: NotiItemType,
        override val title: String,
        override val linkUrl: String,
        override var isClicked: Boolean,
        override val createdAt: Long,
        val chatbotName: String
    ) : NotiItem(
        seq = seq,
        type = type,
        title = title,
        linkUrl = linkUrl,
        isClicked = isClicked,
        createdAt = createdAt
    )

    /**
     * isClicked is a var in every parsed item, so a row can be marked clicked after parsing
     * without being copied.
     */
    @JsonClass(generateAdapter = true)
    data class BasicNotiItem(
        override val seq: Int,
        @NotiCenterType override val type: NotiItemType,
        override val title: String,
        override val linkUrl: String,
        override var isClicked: Boolean,
        override val createdAt: Long
    ) : NotiItem(
        seq = seq,
        type = type,
        title = title,
        linkUrl = linkUrl,
        isClicked = isClicked,
        createdAt = createdAt
    )
}
