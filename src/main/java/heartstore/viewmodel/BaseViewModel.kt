/*
 * Shared purchase pipeline for the store view models. The init block connects billing with a
 * callback that consumes each reported order, purchase wraps the billing flow and raises the
 * purchasing flags, consumeOrder asks the server to consume one order, and consumeResponse writes
 * the returned heart info into the account cache and then calls the consume callback with
 * selectedProduct. billingReady tells subclasses when billing can be used, and clear disconnects
 * it.
 */
package heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import app.billing2.ComponentFactory
import app.heartstore.HeartRepository
import billing.param.ConnectBillingParam
import billing.param.ConsumeProductParam
import billing.param.PurchaseProductParam
import cache.AccountCacheStore
import com.android.billingclient.api.ProductDetails
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.heart_store.model.response.ConsumeProductResponse
import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse
import com.evnetra.hellobot.heart_store.model.response.SubscribeResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

/**
 * Base of the store's view models (the coin tab, the membership dialog): connects billing, starts a
 * purchase, has every purchase billing reports consumed by the server (hearts deposited or the
 * subscription registered), puts the new hearts into the account and hands the bought product to the
 * consume callback.
 */
abstract class BaseViewModel(
    private val cache: AccountCacheStore,
    private val api: HeartRepository,
    private val billing: ComponentFactory
) : ViewModel(), androidx.databinding.Observable {

    protected val compositeDisposable = CompositeDisposable()

    val isLoading = ObservableBoolean(false)

    /** True from the start of a purchase until its consumption answered or failed. */
    val isPurchasing = ObservableBoolean(false)

    /** True once this screen started a purchase; the screen resets it when it has handled the result. */
    val purchaseRequested = ObservableBoolean(false)

    /** The product being bought, set by the screen when the purchase flow opened. */
    val selectedProduct = ObservableField<StoreProduct>()

    /** True once the billing connection is set up. */
    protected val billingReady: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Called with the bought product once the server consumed its purchase. */
    open val consumeAction: (StoreProduct) -> Unit = {}

    /**
     * Subclasses may override either this or consumeAction; consumeResponse reads the callback
     * through this method, so an override here wins.
     */
    open fun getConsumeCallback(): (StoreProduct) -> Unit = consumeAction

    init {
        // Connects once per view model; the callback may report several orders, and each is
        // consumed on its own, so two order ids make two server requests.
        billing.createForCallback(ConnectBillingParam(true) { success, orderIds ->
            // A flow that ended with no purchase (cancelled, unpaid) ends the purchase too.
            if (success && orderIds.isNotEmpty()) orderIds.forEach { consumeOrder(it) } else isPurchasing.set(false)
        })
                .subscribeBy(onError = { billingReady.onNext(false) }, onNext = { billingReady.onNext(true) })
                .addTo(compositeDisposable)
    }

    fun purchase(param: PurchaseProductParam): Observable<ProductDetails> {
        // The flags rise on subscription, not on the call, so an Observable nobody subscribes to
        // changes nothing; an error clears isPurchasing but leaves purchaseRequested set.
        return billing.createFor(param)
                .doOnSubscribe {
                    isPurchasing.set(true)
                    purchaseRequested.set(true)
                }
                .doOnError { isPurchasing.set(false) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun consumeOrder(orderId: String) {
        // Errors clear isPurchasing and show the throwable's message, or an empty string if it has
        // none, through the repository's fail handler.
        billing.bindTo(ConsumeProductParam(api, orderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { throwable ->
                    isPurchasing.set(false)
                    api.getFailHandler().showError(throwable.message ?: "")
                }, onSuccess = { response -> consumeResponse(response) })
                .addTo(compositeDisposable)
    }

    protected open fun consumeResponse(response: ConsumeProductResponse) {
        isPurchasing.set(false)
        // Only the two known response types that carry heart info change the account; any other
        // response, or missing heart info, leaves it as it was.
        cache.update { account ->
            when (response) {
                is DepositHeartResponse -> response.inappHeartInfo?.let { account.updateHeartInfo(it) }
                is SubscribeResponse -> response.subscriptionHeartInfo?.heartInfo?.let { account.updateHeartInfo(it) }
            }
        }
        // Nothing is handed on when the screen has not set selectedProduct, though the hearts are
        // already in the account by then.
        selectedProduct.get()?.let(getConsumeCallback())
    }

    /** Ends the billing connection and drops the subscriptions, when the screen goes. */
    fun clear() {
        // clear empties the container so it can still take new subscriptions; onCleared disposes
        // of it for good.
        compositeDisposable.clear()
        // Sent with false and no callback, and its result is not observed.
        billing.createForCallback(ConnectBillingParam(false)).subscribe()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /** The store bindings observe the view model itself as well as its fields. */
    private val propertyCallbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: androidx.databinding.Observable.OnPropertyChangedCallback) {
        propertyCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: androidx.databinding.Observable.OnPropertyChangedCallback) {
        propertyCallbacks.remove(callback)
    }
}
