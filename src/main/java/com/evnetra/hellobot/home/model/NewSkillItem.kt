package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass

/**
 * 챗봇 스킬 데이터 정보
 *
 * @property imageUrl 이미지 url
 * @property isOpen true 오픈된 경우
 * @property leftTime 오픈까지 남은 시간 ms
 * @property chatbotSeq 챗봇 시퀀스
 * @property fixedMenuSeq 고정 메뉴 시퀀스
 */
@JsonClass(generateAdapter = true)
data class NewSkillItem(
    val imageUrl: String,
    val isOpen: Boolean = false,
    val leftTime: Long = -1L,
    val chatbotSeq: Int = 0,
    val fixedMenuSeq: Int = 0,
) {
    /**
     * Computed once when the item is created, from the clock at that moment; e.g. leftTime 60000
     * gives creation time plus one minute, and the default -1 gives creation time minus 1 ms.
     */
    @Transient
    val openTimeStamp: Long = System.currentTimeMillis() + leftTime
}
