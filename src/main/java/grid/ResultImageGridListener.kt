/*
 * Adds two skill callbacks to the inherited result image callbacks; implementers must handle both,
 * because neither has a default body.
 */
package grid

import app.grid.ResultImageListener
import com.evnetra.hellobot.chatroom.model.RunnableSkill

/**
 * The result image collection by skill: a result image, a skill menu or its info is tapped; the
 * skill calls carry the chatbot, the menu and the purchase source.
 */
interface ResultImageGridListener : ResultImageListener {
    fun onSkillClick(chatbotSeq: Int, menu: RunnableSkill, source: String)

    fun onSkillInfoClick(chatbotSeq: Int, menu: RunnableSkill, source: String)
}
