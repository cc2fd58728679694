/*
 * Shows a PremiumSubSkill in a skill composition row through one reusable
 * PremiumSubSkillViewModel.
 */
package app.list.holder

import app.skill.ui.SkillIndexChecker
import app.ui.viewholder.BindingViewHolder
import app.databinding.SkillCompositionItemBinding
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import app.skill.ui2.PremiumSubSkillViewModel

class PremiumSubSkillHolder(
    binding: SkillCompositionItemBinding,
    positionChecker: SkillIndexChecker
) : BindingViewHolder<SkillCompositionItemBinding>(binding) {

    /**
     * The holder passes positionChecker only to the view model and does not use it itself.
     */
    private val premiumAdapter = PremiumSubSkillViewModel(positionChecker)

    init {
        binding.item = premiumAdapter
    }

    fun bindItem(item: PremiumSubSkill) {
        premiumAdapter.setSkill(item)
        binding.executePendingBindings()
    }

    /**
     * The cast throws ClassCastException if the adapter hands over anything other than a
     * PremiumSubSkill.
     */
    override fun bindItem(item: Any) {
        bindItem(item as PremiumSubSkill)
    }
}
