/*
 * Shows a RelatedSkill in a row through one RelatedSkillViewModel that is built with the listener
 * and reused on every bind.
 */
package app.list.holder

import app.skill.ui.RelatedSkillListener
import app.ui.viewholder.BindingViewHolder
import app.databinding.RelatedSkillItemBinding
import com.evnetra.hellobot.skill.model.RelatedSkill
import app.skill.ui2.RelatedSkillViewModel

class RelatedSkillHolder(
    binding: RelatedSkillItemBinding,
    handler: RelatedSkillListener
) : BindingViewHolder<RelatedSkillItemBinding>(binding) {

    private val relatedSkillAdapter = RelatedSkillViewModel(handler)

    init {
        binding.item = relatedSkillAdapter
    }

    fun bindItem(item: RelatedSkill) {
        // The view model is replaced in place rather than rebuilt, so the binding set in init
        // keeps pointing at it.
        relatedSkillAdapter.setSkill(item)
        binding.executePendingBindings()
    }

    override fun bindItem(item: Any) {
        bindItem(item as RelatedSkill)
    }
}
