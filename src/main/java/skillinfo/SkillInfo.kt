/*
 * Only the skill's seq, the activity and the referral reach SkillDescriptionBottomSheet.show,
 * which decides what happens for a null activity.
 */
package skillinfo

import androidx.fragment.app.FragmentActivity
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet

/**
 * Opens the description sheet of a skill from a list of skills. entry names the list the skill
 * was tapped in; the sheet is told the screen (referral).
 */
fun showSkillInfo(menu: RunnableSkill, activity: FragmentActivity?, entry: String, referral: String) {
    SkillDescriptionBottomSheet.show(activity, menu.seq, referral)
}
