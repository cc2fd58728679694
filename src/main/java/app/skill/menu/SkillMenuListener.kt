/*
 * Callbacks for skill menu taps, each with an optional chat message id; implementers may skip the
 * premium callback, whose default does nothing.
 */
package app.skill.menu

import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.skill.model.PremiumSkill

interface SkillMenuListener {
    fun onClickSkill(skill: RunnableSkill, chatMessageId: String? = null)

    fun onClickInfo(skill: RunnableSkill, chatMessageId: String? = null)

    fun onPremiumMenuClick(menu: PremiumSkill, chatMessageId: String?) {
        // Do nothing
    }
}
