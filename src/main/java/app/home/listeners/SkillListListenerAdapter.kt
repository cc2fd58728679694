/*
 * Forwards each skill tap from skill view holders to SkillListViewModel, passing the tapped skill
 * and its position unchanged.
 */
package app.home.listeners

import app.home.viewholder.BaseSkillViewHolder
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.SkillListViewModel

/**
 * [SkillListViewModel] 뷰모델과 연결
 *
 * @property viewModel [SkillListViewModel]
 */
class SkillListListenerAdapter(
    private val viewModel: SkillListViewModel
) : BaseSkillViewHolder.SkillClickListener {

    override fun onSkillClick(skill: SkillData, position: Int) {
        viewModel.onSkillClicked(skill, position)
    }
}
