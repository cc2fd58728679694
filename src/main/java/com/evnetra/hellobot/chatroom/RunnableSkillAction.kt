/*
 * Function value that runs one fixed skill with one fixed argument in the chatroom through
 * ChatroomActivity.executeSkill.
 */
package com.evnetra.hellobot.chatroom

import com.evnetra.hellobot.chatroom.model.RunnableSkill

private class RunnableSkillAction(
    private val activity: ChatroomActivity,
    private val skill: RunnableSkill,
    private val argument: String,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        ChatroomActivity.executeSkill(activity, skill, argument)
    }
}
