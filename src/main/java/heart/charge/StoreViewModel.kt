/*
 * Backs a store screen. applyMembershipPopup copies a membership popup and its timer into LiveData
 * for the view. onProductSelected hands the stored product id to the listener, and requestCharge
 * emits a one-shot charge event. The consume callback the base class asks for is the listener's
 * onConsumePurchase. Every update uses postValue, so it may be called off the main thread and
 * reaches observers later.
 */
package heart.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing2.ComponentFactory
import app.config.AppConfig
import app.heartstore.HeartRepository
import app.store.StoreListener
import com.evnetra.hellobot.heart_store.model.StoreMembershipPopup
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.heart_store.model.StoreTimerInfo
import cache.AccountCacheStore
import heartstore.viewmodel.BaseViewModel
import livedata.Event2

class StoreViewModel(
        cache: AccountCacheStore,
        storeApi: HeartRepository,
        billing: ComponentFactory,
        private val listener: StoreListener
) : BaseViewModel(cache, storeApi, billing) {
    /**
     * Returned by getConsumeCallback, so consumed purchases are reported to the listener.
     */
    private var onConsume: (StoreProduct) -> Unit = listener::onConsumePurchase

    private val sessionKey = AppConfig.sessionKey()

    override fun getConsumeCallback(): (StoreProduct) -> Unit {
        return onConsume
    }

    private val _chargeEvent = MutableLiveData<Event2<Unit>>()
    val chargeEvent: LiveData<Event2<Unit>> = _chargeEvent

    fun requestCharge() {
        // Wrapped in Event2 so each request is delivered as one event rather than as lasting
        // state.
        _chargeEvent.postValue(Event2(Unit))
    }

    /**
     * Kept private; only onProductSelected reads it.
     */
    private val _productId = MutableLiveData<String?>()
    private val productId: LiveData<String?> = _productId

    private val _iconImageUrl = MutableLiveData<String?>()
    val iconImageUrl: LiveData<String?> = _iconImageUrl

    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?> = _title

    private val _imageUrl = MutableLiveData<String?>()
    val imageUrl: LiveData<String?> = _imageUrl

    private val _buttonText = MutableLiveData<String?>()
    val buttonText: LiveData<String?> = _buttonText

    private val _caution = MutableLiveData<String?>()
    val caution: LiveData<String?> = _caution

    private val _endTime = MutableLiveData<Long?>()
    val endTime: LiveData<Long?> = _endTime

    fun onProductSelected() {
        // Does nothing until a popup has supplied an id. Because postValue is asynchronous, a call
        // right after applyMembershipPopup may still see the old value.
        val id = productId.value ?: return
        listener.onProductSelected(id)
    }

    fun applyMembershipPopup(popup: StoreMembershipPopup?, timer: StoreTimerInfo?) {

        // A null popup changes nothing. A null timer with a popup still posts null to endTime,
        // clearing any earlier end time.
        popup?.let {
            _productId.postValue(popup.productId)
            _iconImageUrl.postValue(popup.iconImageUrl)
            _title.postValue(popup.title)
            _buttonText.postValue(popup.buttonText)
            _caution.postValue(popup.caution)
            _endTime.postValue(timer?.endTimeMillis)
            _imageUrl.postValue(if (sessionKey.isNotEmpty()) sessionKey else it.imageUrl)
        }
    }
}
