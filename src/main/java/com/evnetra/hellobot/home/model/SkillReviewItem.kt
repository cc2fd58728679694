package com.evnetra.hellobot.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillReviewItem(
    /**
     * 평가 seq 값
     */
    @Json(name = "seq") val evaluationSeq: Int = 0,
    val chatbotSeq: Int = 0,
    val fixedMenuSeq: Int = 0,
    /**
     * 리뷰 작성자이름
     */
    val userName: String,
    /**
     * 유저 프로필 이미지 URl
     */
    @Json(name = "userProfileImageUrl") val userProfileUrl: String,
    /**
     * 리뷰 이모지
     */
    @Json(name = "evalEmoji") val emoji: String,
    /**
     * 리뷰 이모지 타이틀
     */
    @Json(name = "evalEmojiText") val emojiText: String,
    /**
     * 리뷰 텍스트
     */
    @Json(name = "evalText") val content: String

)
