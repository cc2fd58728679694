package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import java.util.ArrayList

/**
 * 홈1 태그에 해당하는 1줄 채팅방.
 *
 * @param tag 태그명
 * @param isBig 큰 UI 여부
 * @param skills 스킬 리스트
 */
@JsonClass(generateAdapter = true)
data class TagSkills(val tag: String, val isBig: Boolean, val skills: ArrayList<ChatbotSkillSeq>)
