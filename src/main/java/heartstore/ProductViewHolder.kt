/*
 * Binds a heart product row through a ProductInfoViewModel built with AppSession and the click
 * listener. A bind passes only the product id and flushes the bindings at once, recycling clears
 * the model, and detaching drops its disposables.
 */
package heartstore

import app.databinding.StoreHeartItemBinding
import app.store.ProductListener
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.heart_store.model.StoreProductId
import session.AppSession
import heartstore.viewmodel.ProductInfoViewModel

class ProductViewHolder(binding: StoreHeartItemBinding, clickListener: ProductListener) :
    BindingViewHolder<StoreHeartItemBinding>(binding) {
    private val productAdapter: ProductInfoViewModel =
        ProductInfoViewModel(AppSession, clickListener)

    init {
        binding.setStore(productAdapter)
    }

    override fun onRecycled() {
        productAdapter.clear()
    }

    /**
     * Any item that is not a StoreProductId makes this cast throw.
     */
    override fun bindItem(item: Any) {
        bind(item as StoreProductId)
    }

    fun bind(item: StoreProductId) {
        productAdapter.bind(item.productId)
        binding.executePendingBindings()
    }

    override fun onDetached() {
        productAdapter.clearDisposables()
    }
}
