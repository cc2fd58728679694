/*
 * Keeps one shared instance that holds the offerwall's fixed texts for hiding ads and a number
 * formatter, reached through getResources.
 */
package com.tnkfactory.ad.rwd

import java.text.NumberFormat

/**
 * The offerwall's texts and number formats.
 */
class Resources private constructor() {
    /**
     * {0} is a positional placeholder that the caller fills in before the message is shown.
     */
    val hide_app_message = "{0} 광고를 목록에서 숨기시겠습니까?"
    val hide_app_confirm = "숨기기"
    val hide_app_cancel = "숨김 모두 해제"
    val cancel = "취소"

    /** 1234567 -> "1,234,567". */
    fun formatCurrency(amount: Long): String = NumberFormat.getNumberInstance().format(amount)

    companion object {
        private val instance = Resources()

        fun getResources(): Resources = instance
    }
}
