package com.evnetra.hellobot.skill.model

/**
 * Mutable state for a premium skill shown as a multi-step coaching program.
 */
interface CoachingProgram {
    // 스킬 진행 단계
    var currentProcedure: Int

    // 구매 여부
    var isPaid: Boolean

    // 코칭 진행 여부
    var isInProgress: Boolean

    var isDone: Boolean

    // 구성
    var subSkills: ArrayList<PremiumSubSkill>

    var continueButtonEnabled: Boolean
}
