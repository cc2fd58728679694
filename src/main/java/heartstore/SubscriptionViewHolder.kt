/*
 * Renders a subscription row with a timer and follows the same lifecycle as the other timed store
 * rows: bind by product id, clear on recycle, release on detach. Unlike GoodsViewHolder, its
 * timeout handler does not reset or stop anything locally and only forwards the event to the store
 * listener.
 */
package heartstore

import app.databinding.StoreSubscriptionItemBinding
import app.push2.TimeoutListener
import app.store.ProductListener
import app.store.StoreTimeoutListener
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.heart_store.model.StoreSubscriptionId
import session.AppSession
import heartstore.viewmodel.SubscriptionItemViewModel

class SubscriptionViewHolder(
    binding: StoreSubscriptionItemBinding,
    private val timeoutListener: StoreTimeoutListener,
    clickListener: ProductListener
) :
    BindingViewHolder<StoreSubscriptionItemBinding>(binding), TimeoutListener {

    private val subscriptionAdapter: SubscriptionItemViewModel =
        SubscriptionItemViewModel(AppSession, clickListener)

    init {
        binding.setItem(subscriptionAdapter)
        binding.timer.setTimeoutListener(this)
    }

    override fun onTimeout() {
        timeoutListener.onTimeout()
    }

    /**
     * Recycling stops the timer but keeps it, and only onDetached releases it.
     */
    override fun onRecycled() {
        subscriptionAdapter.clear()
        binding.timer.stop()
    }

    /**
     * Any item that is not a StoreSubscriptionId makes this cast throw.
     */
    override fun bindItem(item: Any) {
        bind(item as StoreSubscriptionId)
    }

    fun bind(product: StoreSubscriptionId) {
        subscriptionAdapter.bind(product.productId)
        binding.executePendingBindings()
    }

    override fun onDetached() {
        subscriptionAdapter.clearDisposables()
        binding.timer.release()
    }
}
