/*
 * Registered with Moshi, this maps PushDialogType fields to and from their string value; only the
 * read side can produce null.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.push.model.PushDialogType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A push opt-in dialog's type as its string value ("night", "signUp", ...); an unknown value reads as null. */
class PushAllowUiTypeAdapter {
    @FromJson
    fun fromJson(value: String): PushDialogType? = PushDialogType.getValue(value)

    @ToJson
    fun toJson(type: PushDialogType): String = type.value
}
