/*
 * Lists the notification kinds. Each kind has a string value used for matching and optional
 * resources for its label, icon and icon background. The Heart kinds share one set of resources
 * and differ only in value.
 */
package com.evnetra.hellobot.notiCenter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnetra.hellobot.R

sealed class NotiItemType(
    val value: String,
    @StringRes val descriptionRes: Int?,
    @DrawableRes val iconDrawableRes: Int?,
    @DrawableRes val iconBackgroundRes: Int?
) {
    /**
     * Other has no label or icons, and it is the type given to rows built in code.
     */
    object Other: NotiItemType("other", null, null, null)
    object Push: NotiItemType("push", R.string.noti_center_screen_label_news, R.drawable.icon_push_alarm_light, R.drawable.circle_teal)
    object Notification: NotiItemType("notification", R.string.noti_center_screen_label_notice, R.drawable.icon_notification_light, R.drawable.circle_violet)
    object Chatbot: NotiItemType("chatbot", R.string.noti_center_screen_label_chatbot, R.drawable.icon_more_profile_light, R.drawable.circle_main_500)

    /**
     * iconDrawableRes is passed by position between named arguments, so it must stay third.
     */
    sealed class Heart(
        value: String
    ): NotiItemType(
        value = value,
        descriptionRes = R.string.noti_center_screen_label_my_heart,
        R.drawable.icon_heartco_story_light,
        iconBackgroundRes = R.drawable.circle_red
    ) {
        object ChargeHeart: Heart("charge_heart")
        object ChargeBonusHeart: Heart("charge_bonus_heart")
        object ExpireHeart: Heart("expire_heart")
    }

    /**
     * getType needs Kotlin reflection. Heart itself is a sealed class with no objectInstance, so
     * it drops out, and its three objects come in through the added list. For example,
     * "expire_heart" returns ExpireHeart, while an unknown string returns null.
     */
    companion object {
        // Searches the object types, including the Heart subtypes, for the one with a matching value
        fun getType(value: String) =
            (NotiItemType::class.sealedSubclasses + Heart::class.sealedSubclasses)
                .mapNotNull { it.objectInstance }
                .find { value == it.value }
    }
}
