/*
 * Extension helpers on BirthDay. One checks that the fields a full entry needs are set. The other
 * turns an entry into display strings, using date formats and labels from string resources.
 */
@file:JvmName("BirthDayKt")

package com.evnetra.hellobot.profile.model

import android.content.Context
import com.evnetra.hellobot.util.parser.formatDate
import com.evnetra.hellobot.R

fun BirthDay.isComplete(): Boolean {
    // seq and unKnownTime are not checked, and an empty name counts as missing.
    return name.isNullOrEmpty().not() &&
            birthDay != null &&
            isMale != null &&
            relationShip != null &&
            isOwner != null
}

fun BirthDay.toDisplay(context: Context?): DisplayBirthDay {
    context?.let {
        return DisplayBirthDay(
            this.seq,
            this.name,
            this.birthDay.formatDate(context.getString(R.string.birthday_popup_label_dateofbirth_date_format)),
            when {
                // An unknown time shows the unknown label instead of the time of day formatted
                // from birthDay.
                this.unKnownTime -> context.getString(R.string.birthday_popup_label_timeofbirth_option_unknown)
                else -> this.birthDay.formatDate(context.getString(R.string.birthday_popup_label_timeofbirth_date_format))
            },
            when {
                // isMale true gives the male label, false gives the female label, and null gives
                // no label.
                this.isMale != null && this.isMale!! -> {
                    context.getString(R.string.birthday_popup_label_gender_option_male)
                }
                this.isMale != null -> {
                    context.getString(R.string.birthday_popup_label_gender_option_female)
                }
                else -> null
            },
            this.relationShip,
            this.isOwner ?: false

        )
    }
    // Without a context nothing can be formatted, so every field is null and the owner flag is
    // false.
    return DisplayBirthDay(
        null,
        null,
        null,
        null,
        null,
        null,
        false
    )
}
