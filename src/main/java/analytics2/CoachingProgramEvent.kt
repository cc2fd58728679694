/*
 * Describes coaching-program analytics events. The base stores the skill, a CoachingProgramParams
 * and the referral. Several subtypes build the params themselves from a chatbot seq, a name and a
 * description, premium skill or coaching program, while others receive ready-made params. toJson
 * writes the same core keys for every subtype from those three values, then adds sub-skill details
 * for CoachingSubMenuClick or history details for RecentCoachingView, and wraps the map in a
 * JSONObject.
 */
package analytics2

import com.evnetra.hellobot.chat.model.ui.SkillHistory
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.skill.model.CoachingProgram
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.analytics.model.CoachingProgramParams

import org.json.JSONObject

sealed class CoachingProgramEvent(private val skill: RunnableSkill?, private val coachingParams: CoachingProgramParams, private val referral: String) : TrackableEvent {
    /**
     * The description serves both as the skill for the common keys and as the source of the
     * params.
     */
    class CoachingDetailView(chatbotSeq: Int, chatbotName: String, private val description: SkillDescription, referral: String) : CoachingProgramEvent(description, CoachingProgramParams(chatbotSeq, chatbotName, description), referral)
    /**
     * This is the only subtype that accepts a null skill, which makes toJson fall back to
     * defaults.
     */
    class CoachingUnlockPopup(skill: RunnableSkill?, coaching: CoachingProgramParams, referral: String) : CoachingProgramEvent(skill, coaching, referral)
    /**
     * The premium skill likewise feeds both the skill fields and the params, and the history adds
     * usability and progress.
     */
    class RecentCoachingView(chatbotSeq: Int, chatbotName: String, premiumSkill: PremiumSkill, val history: SkillHistory.Premium, referral: String) : CoachingProgramEvent(premiumSkill, CoachingProgramParams(chatbotSeq, chatbotName, premiumSkill), referral)
    class CoachingSubMenuClick(menu: RunnableSkill, coaching: CoachingProgramParams, val subSkill: PremiumSubSkill, referral: String) : CoachingProgramEvent(menu, coaching, referral)
    class CoachingRestart(chatbotSeq: Int, chatbotName: String, menu: RunnableSkill, coaching: CoachingProgram, referral: String) : CoachingProgramEvent(menu, CoachingProgramParams(chatbotSeq, chatbotName, coaching), referral)
    class CoachingResume(chatbotSeq: Int, chatbotName: String, menu: RunnableSkill, coaching: CoachingProgram, referral: String) : CoachingProgramEvent(menu, CoachingProgramParams(chatbotSeq, chatbotName, coaching), referral)

    override fun isTrackable(): Boolean = true

    /**
     * The else arm covers RecentCoachingView.
     */
    override fun getLabel(): String = when {
            this is CoachingDetailView -> "코칭 프로그램 상세 확인"
            this is CoachingUnlockPopup -> "코칭 프로그램 잠금 해제 팝업 확인"
            this is CoachingSubMenuClick -> "코칭 프로그램 하위 스킬 클릭"
            this is CoachingRestart -> "코칭 프로그램 다시 하기 클릭"
            this is CoachingResume -> "코칭 프로그램 이어하기 클릭"
            else -> "최근 조회한 코칭 프로그램 클릭"
        }

    override fun toJson(): JSONObject = mutableMapOf<String, Any?>().apply {
        put("chatbot_seq", coachingParams.chatbotSeq)
        put("chatbot_name", coachingParams.chatbotName)
        // Without a skill, menu_seq is -1, menu_name is "unknown" and both prices are 0.
        put("menu_seq", skill?.seq ?: -1)
        put("menu_name", skill?.name ?: "unknown")
        put("unlock_price", skill?.price ?: 0)
        put("current_unlock_price", skill?.currentPrice ?: 0)
        put("current_procedure", coachingParams.currentProcedure)
        put("has_paid", coachingParams.isPaid)
        put("is_in_progress", coachingParams.isInProgress)
        put("is_done", coachingParams.isDone)
        put("referral", referral)
        when {
            this@CoachingProgramEvent is CoachingSubMenuClick -> {
                put("sub_menu_name", subSkill.title)
                put("sub_menu_state", subSkill.state.eventValue)
                put("sub_menu_procedure", subSkill.order)
                // True when the clicked sub-skill's order equals the current procedure, for
                // example order 3 with current procedure 3.
                put("is_current_sub_menu", subSkill.order == coachingParams.currentProcedure)
            }
            this@CoachingProgramEvent is RecentCoachingView -> {
                put("is_usable", history.isUsable)
                put("progress", history.progress)
            }
        }
    }.let { JSONObject(it) }
}
