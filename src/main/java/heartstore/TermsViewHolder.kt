/*
 * Shows the store terms row by handing each StoreTerms item to a StoreTermsViewModel that is bound
 * to the layout at construction. This holder overrides no recycle or detach hooks.
 */
package heartstore

import app.databinding.StoreTermsItemBinding
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.heart_store.model.StoreTerms
import heartstore.viewmodel.StoreTermsViewModel

class TermsViewHolder(binding: StoreTermsItemBinding) :
    BindingViewHolder<StoreTermsItemBinding>(binding) {
    private val termsAdapter: StoreTermsViewModel = StoreTermsViewModel()

    init {
        binding.setViewModel(termsAdapter)
    }

    override fun bindItem(item: Any) {
        bind(item as StoreTerms)
    }

    fun bind(terms: StoreTerms) {
        termsAdapter.bindTerms(terms)
    }
}
