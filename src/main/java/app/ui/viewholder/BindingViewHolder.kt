package app.ui.viewholder

import androidx.databinding.ViewDataBinding

/**
 * Base view holder which owns a DataBinding.
 */
abstract class BindingViewHolder<B : ViewDataBinding>(
        val binding: B
) : BaseViewHolder(binding.root) {
}
