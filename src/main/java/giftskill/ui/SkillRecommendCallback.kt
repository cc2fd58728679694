/*
 * Forwards each skill click from a skill view holder, with its skill data and position, unchanged
 * to the view model's onClickSkill.
 */
package giftskill.ui

import app.home.viewholder.BaseSkillViewHolder
import com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel
import com.evnetra.hellobot.home_section.model.model_interface.SkillData

class SkillRecommendCallback(
    private val viewModel: RecommendGiftSkillInfoViewModel
): BaseSkillViewHolder.SkillClickListener{
    override fun onSkillClick(skill: SkillData, position:Int) {
        viewModel.onClickSkill(skill,position)
    }
}
