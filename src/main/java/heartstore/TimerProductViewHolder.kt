/*
 * Displays a heart product with a countdown. The layout's timer reports its timeout to this
 * holder, which forwards the view model's current timeout text to the store listener. Otherwise it
 * follows the lifecycle of the other timed rows: bind by id, clear and stop on recycle, clear
 * disposables and release on detach.
 */
package heartstore

import app.databinding.StoreHeartTimerBinding
import app.push2.TimeoutListener
import app.store.ProductListener
import app.store.StoreTimeoutListener
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.heart_store.model.StoreTimerProductId
import session.AppSession
import heartstore.viewmodel.TimerProductViewModel

class TimerProductViewHolder(
    binding: StoreHeartTimerBinding,
    private val timeoutListener: StoreTimeoutListener,
    clickListener: ProductListener
) :
    BindingViewHolder<StoreHeartTimerBinding>(binding), TimeoutListener {

    private val timerAdapter: TimerProductViewModel =
        TimerProductViewModel(AppSession, clickListener)

    init {
        binding.setHeartTimerItem(timerAdapter)
        binding.timer.setTimeoutListener(this)
    }

    override fun onTimeout() {
        // The text is read at the moment of timeout. If it is still null, the listener is never
        // called and the timeout passes silently.
        val timeoutMessage = timerAdapter.timeoutText.value
        timeoutMessage?.let { timeoutListener.onTimeoutMessage(it) }
    }

    override fun onRecycled() {
        timerAdapter.clear()
        binding.timer.stop()
    }

    override fun bindItem(item: Any) {
        bind(item as StoreTimerProductId)
    }

    fun bind(product: StoreTimerProductId) {
        timerAdapter.bind(product.productId)
        binding.executePendingBindings()
    }

    override fun onDetached() {
        timerAdapter.clearDisposables()
        binding.timer.release()
    }
}
