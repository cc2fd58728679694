/*
 * Moshi uses this pair only for NotiItemType values marked @NotiCenterType, because both methods
 * carry that qualifier. Unknown strings fall back to Other, so a read never yields null.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.notiCenter.model.NotiItemType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A notification-center item type as its string value; an unknown value reads as Other.
 */
class NotiCenterTypeAdapter {
    @FromJson
    @NotiCenterType
    fun fromJson(value: String): NotiItemType = NotiItemType.getType(value) ?: NotiItemType.Other

    @ToJson
    fun toJson(@NotiCenterType type: NotiItemType): String = type.value
}
