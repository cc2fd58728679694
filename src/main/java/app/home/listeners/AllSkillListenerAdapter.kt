/*
 * Forwards each skill tap from skill view holders to AllSkillViewModel, passing the tapped skill
 * together with its position unchanged.
 */
package app.home.listeners

import app.home.viewholder.BaseSkillViewHolder
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.AllSkillViewModel

/**
 * [AllSkillViewModel] 뷰모델과 연결
 *
 * @property viewModel [AllSkillViewModel]
 */
class AllSkillListenerAdapter(
    private val viewModel: AllSkillViewModel
) : BaseSkillViewHolder.SkillClickListener {

    override fun onSkillClick(skill: SkillData, position: Int) {
        viewModel.onSkillClicked(skill, position)
    }
}
