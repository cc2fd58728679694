/*
 * Adds timer state to the inherited product binding. Each bindProduct call stores the timer's
 * total time and end time, both 0 when the product or its timerInfo is null, and publishes the
 * product's description through timeoutText.
 */
package heartstore.viewmodel

import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.MutableLiveData
import cache.store.ProductRepository
import app.store.ProductListener
import com.evnetra.hellobot.heart_store.model.StoreProduct

class TimerProductViewModel(
    cache: ProductRepository,
    clickListener: ProductListener
) : ProductInfoViewModel(cache, clickListener) {
    val endTimeMillis = ObservableLong(0L)
    private val totalTime = ObservableInt(0)

    /** The text of the timed offer (its description), which the store shows when the timer ends. */
    val timeoutText = MutableLiveData<String?>()

    override fun bindProduct(product: StoreProduct?) {
        super.bindProduct(product)

        totalTime.set(product?.timerInfo?.totalTime ?: 0)
        endTimeMillis.set(product?.timerInfo?.endTimeMillis ?: 0L)
        // Assigning value is a LiveData setValue call, so binding must happen on the main thread;
        // a null product posts null.
        timeoutText.value = product?.description
    }
}
