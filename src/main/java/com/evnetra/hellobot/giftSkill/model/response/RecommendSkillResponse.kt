package com.evnetra.hellobot.giftSkill.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import chatbotmenu.ChatbotMenuSource

/**
 * 추천 스킬 불러오는 응답
 */
@JsonClass(generateAdapter = true)
data class RecommendSkillResponse(

    // 추천 스킬 목록
    val recommendedSkills: List<ChatbotSkillSeq>,

    // 챗봇 정보
    override val chatbots: SparseArray<ChatbotData>?,

    // 스킬 정보
    override val fixedMenus: SparseArray<FixedMenuItem>?,

    // 페이지네이션을 위한 NextQuery
    val nextQuery: String? = null,

    // 추천 스킬의 총 개수
    val totalCount: Int = 0

) : ChatbotMenuSource
