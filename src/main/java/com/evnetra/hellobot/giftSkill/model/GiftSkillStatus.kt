/*
 * Maps a gift skill's status string from the server to one of four states, each carrying the
 * colour resources for its title and dated line and the string format for that dated line;
 * getValue is the lookup from the raw string.
 */
package com.evnetra.hellobot.giftSkill.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.evnetra.hellobot.R

/**
 * The state of a gift skill (a skill bought as a code for someone else), with the colours its row
 * shows and the text of its dated line.
 */
enum class GiftSkillStatus(
    val value: String,
    @ColorRes val titleTextColorRes: Int,
    @ColorRes val updateDataTextColorRes: Int,
    @StringRes val updateDataFormatRes: Int,
) {
    PaymentCompleted("paymentCompleted", R.color.gray_900, R.color.main_500, R.string.gift_skill_screen_description_paid_date),
    UseCompleted("useCompleted", R.color.gray_500, R.color.gray_500, R.string.gift_skill_screen_description_used_date),
    CancelPayment("cancelPayment", R.color.gray_500, R.color.gray_500, R.string.gift_skill_screen_description_canceled_date),
    Expired("expired", R.color.gray_500, R.color.red_400, R.string.gift_skill_screen_description_expired_date),
    ;

    companion object {
        /**
         * Matches by exact, case-sensitive value, so null or an unknown string returns null rather
         * than a default state.
         */
        fun getValue(value: String?): GiftSkillStatus? = values().find { it.value == value }
    }
}
