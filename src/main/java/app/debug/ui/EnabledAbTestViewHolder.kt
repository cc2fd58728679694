package app.debug.ui

import app.databinding.EnabledAbTestItemBinding
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.debug.model.EnabledAbTestItem

/**
 * Assigns the item to the layout binding, then runs executePendingBindings() on that same binding.
 */
class EnabledAbTestViewHolder(binding: EnabledAbTestItemBinding) :
    BindingViewHolder<EnabledAbTestItemBinding>(binding) {
    override fun bindItem(item: Any) {
        binding.item = item as EnabledAbTestItem
        binding.executePendingBindings()
    }
}
