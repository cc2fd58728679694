/*
 * Default methods that report coaching-program and premium-skill interactions. Each first checks
 * its required inputs and returns without logging if any of them is null. It then logs a
 * CoachingProgramAnalytics object to the shared AnalyticsHub. Every method except logCoachingSkill
 * then also sends a CoachingProgramEvent with the same values to EventHub. Where a source is
 * taken, a null source becomes "unknown", so both objects carry the same non-null string.
 */
package app.tracking

import analytics.CoachingProgramAnalytics
import analytics2.CoachingProgramEvent
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.skill.model.CoachingProgram
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.analytics.model.CoachingProgramParams
import tracking.AnalyticsHub
import hub.EventHub

interface SkillTracker {
    fun logSkillDescription(position: Int, source: String?, description: SkillDescription?, sessionId: String?) {
        // Both description and sessionId must be non-null, but a null source does not stop
        // logging; for example source = null yields TouchHistoryItem(position, "unknown",
        // description, sessionId).
        if (description == null || sessionId == null) return
        val finalSource = source ?: "unknown"
        AnalyticsHub.instance().log(CoachingProgramAnalytics.TouchHistoryItem(position, finalSource, description, sessionId))
        EventHub.instance().send(CoachingProgramEvent.RecentCoachingView(position, finalSource, description, sessionId))
    }

    fun logPremiumSkillHistory(
        position: Int,
        source: String?,
        premiumSkill: PremiumSkill,
        history: SkillHistory.Premium,
        sessionId: String?
    ) {
        // premiumSkill and history are non-null by type, so only sessionId needs checking here.
        if (sessionId == null) return
        val finalSource = source ?: "unknown"
        AnalyticsHub.instance().log(CoachingProgramAnalytics.TouchPremiumHistoryItem(position, finalSource, premiumSkill, history, sessionId))
        EventHub.instance().send(CoachingProgramEvent.PremiumHistoryClick(position, finalSource, premiumSkill, history, sessionId))
    }

    fun logSkillParams(menu: RunnableSkill?, params: CoachingProgramParams?, sessionId: String?) {
        // menu may stay null and is forwarded as is; only a missing params or sessionId suppresses
        // both calls.
        if (sessionId == null || params == null) return
        AnalyticsHub.instance().log(CoachingProgramAnalytics.ViewCoachingParams(menu, params, sessionId))
        EventHub.instance().send(CoachingProgramEvent.CoachingUnlockPopup(menu, params, sessionId))
    }

    fun logCoachingSkill(menu: RunnableSkill?, params: CoachingProgramParams?, sessionId: String?) {
        // Same guard as logSkillParams, but only ViewCoachingSkill is logged, with no EventHub
        // message.
        if (sessionId == null || params == null) return
        AnalyticsHub.instance().log(CoachingProgramAnalytics.ViewCoachingSkill(menu, params, sessionId))
    }

    fun logCoachingSubSkill(
        menu: RunnableSkill,
        params: CoachingProgramParams?,
        subSkill: PremiumSubSkill,
        sessionId: String?
    ) {
        // menu and subSkill are non-null by type, so only params and sessionId are checked before
        // both calls.
        if (sessionId == null || params == null) return
        AnalyticsHub.instance().log(CoachingProgramAnalytics.TouchSubSkillItem(menu, params, subSkill, sessionId))
        EventHub.instance().send(CoachingProgramEvent.CoachingSubMenuClick(menu, params, subSkill, sessionId))
    }

    fun logSkillProgram(
        position: Int,
        source: String?,
        runnableSkill: RunnableSkill?,
        coachingProgram: CoachingProgram?,
        sessionId: String?
    ) {
        // This method and logSkillProgramAction share the same guard and source default. They
        // differ only in the pair sent: TouchContinueButton with CoachingResume here, and
        // TouchResetButton with CoachingRestart there.
        if (runnableSkill == null || coachingProgram == null || sessionId == null) return
        val finalSource = source ?: "unknown"
        AnalyticsHub.instance().log(CoachingProgramAnalytics.TouchContinueButton(position, finalSource, runnableSkill, coachingProgram, sessionId))
        EventHub.instance().send(CoachingProgramEvent.CoachingResume(position, finalSource, runnableSkill, coachingProgram, sessionId))
    }

    fun logSkillProgramAction(
        position: Int,
        source: String?,
        runnableSkill: RunnableSkill?,
        coachingProgram: CoachingProgram?,
        sessionId: String?
    ) {
        // runnableSkill, coachingProgram and sessionId must all be present, or nothing is logged.
        if (runnableSkill == null || coachingProgram == null || sessionId == null) return
        val finalSource = source ?: "unknown"
        AnalyticsHub.instance().log(CoachingProgramAnalytics.TouchResetButton(position, finalSource, runnableSkill, coachingProgram, sessionId))
        EventHub.instance().send(CoachingProgramEvent.CoachingRestart(position, finalSource, runnableSkill, coachingProgram, sessionId))
    }
}
