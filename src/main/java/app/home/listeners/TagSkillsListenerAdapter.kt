/*
 * Forwards skill taps from skill view holders to TagSkillsViewModel, passing the tapped skill and
 * its position unchanged. The adapter keeps no state of its own.
 */
package app.home.listeners

import app.home.viewholder.BaseSkillViewHolder
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.TagSkillsViewModel

/**
 * [TagSkillsViewModel] 뷰모델과 연결
 *
 * @property viewModel [TagSkillsViewModel]
 */
class TagSkillsListenerAdapter(
    private val viewModel: TagSkillsViewModel
) : BaseSkillViewHolder.SkillClickListener {

    override fun onSkillClick(skill: SkillData, position: Int) {
        viewModel.onSkillClicked(skill, position)
    }
}
