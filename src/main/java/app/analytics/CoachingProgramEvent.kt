/*
 * Defines coaching-program analytics events. Each subclass reduces its constructor arguments to
 * three shared values held by the base class: an optional RunnableSkill menu, a
 * CoachingProgramParams and a referral string. Some subclasses build CoachingProgramParams from a
 * chatbot seq and name plus a description, premium skill or coaching program, while others receive
 * one already built. parameters turns those three values into one common Bundle, then adds extra
 * fields for history-item and sub-skill touches. isEnabled is always true.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.skill.model.CoachingProgram
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.analytics.model.CoachingProgramParams

/**
 * The private constructor limits subtypes to the nested classes, and every event must supply
 * coachingParams and referral.
 */
sealed class CoachingProgramEvent private constructor(
    private val menu: RunnableSkill?,
    private val coachingParams: CoachingProgramParams,
    private val referral: String
) : AnalyticsEvent {

    /**
     * The one description object serves both as the menu and as the source of the coaching params,
     * so both halves of the Bundle describe the same skill.
     */
    class OpenDescription(
        chatbotSeq: Int,
        chatbotName: String,
        private val description: SkillDescription,
        referral: String
    ) : CoachingProgramEvent(
        menu = description,
        coachingParams = CoachingProgramParams(
            chatbotSeq,
            chatbotName,
            description
        ),
        referral = referral
    )

    /**
     * The skill may be null. parameters then falls back to menu_seq -1, menu_name "unknown" and
     * prices 0.
     */
    class ViewUnlockDialog(
        skill: RunnableSkill?,
        coaching: CoachingProgramParams,
        referral: String
    ) : CoachingProgramEvent(menu = skill, coachingParams = coaching, referral = referral)

    class ViewResetDialog(
        skill: RunnableSkill?,
        coaching: CoachingProgramParams,
        referral: String
    ) : CoachingProgramEvent(menu = skill, coachingParams = coaching, referral = referral)

    /**
     * The premium skill fills both the menu and the coaching params, and the history adds
     * usability and progress fields.
     */
    class TouchHistoryItem(
        chatbotSeq: Int,
        chatbotName: String,
        premiumSkill: PremiumSkill,
        val history: SkillHistory.Premium,
        referral: String
    ) : CoachingProgramEvent(
        menu = premiumSkill,
        coachingParams = CoachingProgramParams(
            chatbotSeq,
            chatbotName,
            premiumSkill
        ),
        referral = referral
    )

    /**
     * The menu and the coaching program are passed separately, so the menu fields and the
     * procedure or payment fields can come from different objects.
     */
    class TouchContinueButton(
        chatbotSeq: Int,
        chatbotName: String,
        menu: RunnableSkill,
        coaching: CoachingProgram,
        referral: String
    ) : CoachingProgramEvent(
        menu = menu,
        coachingParams = CoachingProgramParams(
            chatbotSeq,
            chatbotName,
            coaching
        ),
        referral = referral
    )

    class TouchResetButton(
        chatbotSeq: Int,
        chatbotName: String,
        menu: RunnableSkill,
        coaching: CoachingProgram,
        referral: String
    ) : CoachingProgramEvent(
        menu = menu,
        coachingParams = CoachingProgramParams(
            chatbotSeq,
            chatbotName,
            coaching
        ),
        referral = referral
    )

    /**
     * The sub-skill adds fields whose procedure is compared against
     * coachingParams.currentProcedure.
     */
    class TouchSubSkillItem(
        menu: RunnableSkill,
        coaching: CoachingProgramParams,
        val subSkill: PremiumSubSkill,
        referral: String
    ) : CoachingProgramEvent(menu = menu, coachingParams = coaching, referral = referral)

    override val isEnabled: Boolean get() {
        return true
    }

    override val name: String
        get() = when (this) {
            is OpenDescription -> "open_coaching_program_description"
            is ViewUnlockDialog -> "view_coaching_program_unlock_dialog"
            is ViewResetDialog -> "view_coaching_program_reset_dialog"
            is TouchHistoryItem -> "touch_coaching_program_history_item"
            is TouchContinueButton -> "touch_coaching_program_continue_button"
            is TouchResetButton -> "touch_coaching_program_reset_button"
            is TouchSubSkillItem -> "touch_coaching_sub_skill_item"
        }

    /**
     * The common fields are filled for every subtype. Any missing menu is replaced by fixed
     * defaults, so each key is always present.
     */
    override val parameters: Bundle
        get() = bundleOf(
            "chatbot_seq" to coachingParams.chatbotSeq,
            "chatbot_name" to coachingParams.chatbotName,
            "menu_seq" to (menu?.seq ?: -1),
            "menu_name" to (menu?.name ?: "unknown"),
            "unlock_price" to (menu?.price ?: 0),
            "current_unlock_price" to (menu?.currentPrice ?: 0),
            "current_procedure" to coachingParams.currentProcedure,
            "has_paid" to coachingParams.isPaid,
            "is_in_progress" to coachingParams.isInProgress,
            "is_done" to coachingParams.isDone,
            "referral" to referral
        ).apply {
            // Inside apply the plain receiver is the Bundle, so the event's own subtype is checked
            // through this@CoachingProgramEvent.
            when (this@CoachingProgramEvent) {
                is TouchHistoryItem -> {
                    putBoolean("is_usable", history.isUsable)
                    // Progress is written as a Double under "progress".
                    putDouble("progress", history.progress)
                }

                is TouchSubSkillItem -> {
                    putString("sub_menu_name", subSkill.title)
                    // The sub-skill state is logged through its eventValue.
                    putString("sub_menu_state", subSkill.state.eventValue)
                    putInt("sub_menu_procedure", subSkill.order)
                    // True when the sub-skill's order matches the program's current procedure. For
                    // example, order 3 with currentProcedure 3 gives true, and order 2 gives
                    // false.
                    putBoolean("is_current_sub_menu", subSkill.order == coachingParams.currentProcedure)
                }

                else -> Unit
            }
        }
}
