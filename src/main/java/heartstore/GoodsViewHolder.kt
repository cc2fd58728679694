/*
 * Shows a goods product row whose layout holds a timer, and this holder registers itself as that
 * timer's timeout listener. On timeout it resets the timer, stops the view model's timer and
 * forwards the event to the store-level listener. Binding loads the product by id. Recycling
 * clears the model and stops the timer, while detaching clears subscriptions and releases the
 * timer.
 */
package heartstore

import app.databinding.StoreGoodsProductItemBinding
import app.push2.TimeoutListener
import app.store.ProductListener
import app.store.StoreTimeoutListener
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.heart_store.model.StoreGoodsProductId
import session.AppSession
import heartstore.viewmodel.StoreGoodsProduct

class GoodsViewHolder(
    binding: StoreGoodsProductItemBinding,
    private val timeoutListener: StoreTimeoutListener,
    clickListener: ProductListener
) :
    BindingViewHolder<StoreGoodsProductItemBinding>(binding), TimeoutListener {

    private val goodsAdapter: StoreGoodsProduct =
        StoreGoodsProduct(AppSession, clickListener)

    init {
        binding.setItem(goodsAdapter)
        binding.timer.setTimeoutListener(this)
    }

    override fun onTimeout() {
        binding.timer.reset()
        goodsAdapter.stopTimer()
        timeoutListener.onTimeout()
    }

    override fun bindItem(item: Any) {
        bind(item as StoreGoodsProductId)
    }

    fun bind(product: StoreGoodsProductId) {
        goodsAdapter.bind(product.productId)
        // Applies the new bound values now rather than on the next frame, so the row does not
        // briefly show the previous product.
        binding.executePendingBindings()
    }

    override fun onDetached() {
        goodsAdapter.clearDisposables()
        binding.timer.release()
    }

    override fun onRecycled() {
        goodsAdapter.clear()
        binding.timer.stop()
    }
}
