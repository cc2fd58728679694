/*
 * Chooses the description sheet by the item's runtime type, checking FixedMenu first, then
 * PremiumSkill. Any other item goes through the plain show call, which gets only its seq and name.
 * activity and chatbot are passed through as given, null included.
 */
package navigation

import androidx.fragment.app.FragmentActivity
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem

/**
 * Opens a skill from a list: its description sheet, with [referral] for the purchase it may lead
 * to. [category] names the list it was picked from.
 */
fun FixedMenuItem.openSkill(activity: FragmentActivity?, referral: String, category: String?, chatbot: ChatbotData? = null) {
    when (this) {
        is FixedMenu -> SkillDescriptionBottomSheet.showFixedMenu(activity, chatbot, this, referral)
        is PremiumSkill -> SkillDescriptionBottomSheet.showPremiumSkill(activity, chatbot, this, referral)
        else -> SkillDescriptionBottomSheet.show(activity, seq, referral, name)
    }
}
