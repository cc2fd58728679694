package com.evnetra.hellobot.result_image.model

/**
 * [기능] 카드 푸터용 데이터 객체
 */
class ResultImageCardFooter(
    /** 연관된 스킬 */
    val skill: ResultImageSkill
) : ResultImageCardItem
