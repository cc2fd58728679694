package app.ui.viewholder

import androidx.databinding.ViewDataBinding

/**
 * Base view holder which owns a DataBinding.
 */
abstract class BindingViewHolder(
        val binding: ViewDataBinding
) : BaseViewHolder(binding.root) {
}
