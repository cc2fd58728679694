/*
 * Forwards skill taps from skill view holders to SubCategoryViewModel. The position given by the
 * holder is dropped, so only the skill reaches the view model.
 */
package app.home.listeners

import app.home.viewholder.BaseSkillViewHolder
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.SubCategoryViewModel

/**
 * [SubCategoryViewModel] 뷰모델과 연결
 * @property viewModel [SubCategoryViewModel]
 */
class SubCategoryListenerAdapter(
    private val viewModel: SubCategoryViewModel
) : BaseSkillViewHolder.SkillClickListener {

    override fun onSkillClick(skill: SkillData, position: Int) {
        viewModel.onSkillClicked(skill)
    }
}
