/*
 * Sells chatbot products through store billing: it checks sign-up, starts the store purchase flow
 * and later registers finished store orders with the server. Subclasses supply loading, product
 * lists and history display, and call verifyPurchases with the order ids once the store reports
 * back. Each order is looked up in the billing client, sent to the server with its price and
 * currency, then completed through purchaseCompletable; results go out through shared flows and
 * showPurchaseHistory. Selection and conversion-type state is kept in state flows for the UI.
 */
package com.evnetra.hellobot.chatbot_product

import analytics.Analytics
import android.app.Activity
import android.icu.util.Currency
import androidx.lifecycle.viewModelScope
import app.chatbot.api.ChatbotProductApi
import app.base.BaseDisposableViewModel
import app.billing2.BillingManager
import app.billing2.BillingManager2
import cache.AccountCacheStore
import com.android.billingclient.api.Purchase
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.FailedPurchaseReason
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.util.parser.MessageParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiErrorObserver
import app.billing.getCurrencyCode
import app.billing.getPriceMicros
import session.AppSession
import timber.log.Timber

abstract class ChatbotProductPurchaseViewModel(
    val repository: ChatbotProductApi,
    val billingService: BillingManager
) : BaseDisposableViewModel() {

    private var pendingPurchase: Purchase? = null

    /**
     * Set by startPurchase and cleared after a verified order or an empty order list;
     * verifyPurchases reads it to tell whether an empty list follows a started purchase.
     */
    protected var productId: String? = null

    val userSession: AccountCacheStore = AppSession

    private val _signupRequired = MutableSharedFlow<Unit>()
    val signupRequired = _signupRequired.asSharedFlow()

    private val _purchaseHistory = MutableSharedFlow<ChatbotProductHistory>()
    val purchaseHistory = _purchaseHistory.asSharedFlow()

    private val _failedPurchase = MutableSharedFlow<FailedPurchaseReason>()
    val failedPurchases = _failedPurchase.asSharedFlow()

    private val _conversionType =
        MutableStateFlow(ChatbotConversationProduct.ConversationProductType.SUBSCRIBE)
    val conversionType = _conversionType.asStateFlow()

    /**
     * -1 means nothing is selected; resetSelection returns to it.
     */
    private val _selectedIndex = MutableStateFlow(-1)
    val selectedIndex = _selectedIndex.asStateFlow()

    private val _selectedProduct = MutableStateFlow<UiChatbotProduct.Purchasable?>(null)
    val selectedProduct = _selectedProduct.asStateFlow()

    abstract fun showPurchaseHistory(chatbotProductHistory: ChatbotProductHistory?)

    private fun loadPurchase(orderId: String): Single<ChatbotProductHistory> {
        // Finds the store purchase by order id on the io scheduler, then fetches details for its
        // first product only and posts price and currency to the server. For example, 1500000
        // micros becomes 1.5f; a missing price sends 0f and a missing currency falls back to the
        // Korean currency code.
        return Single.fromCallable { billingService.findPurchaseByOrderId(orderId) }
            .subscribeOn(Schedulers.io())
            .flatMap { purchase ->
                billingService.queryProductDetails(
                    purchase.products.first(),
                    purchase.isAutoRenewing
                ).flatMap { skuDetails ->
                    // Prices are given in micro units
                    (repository.subscribeChatbotProduct2(
                        skuDetails.productId, purchase.originalJson, purchase.signature,
                        skuDetails.getPriceMicros()?.toFloat()?.div(1000000f)
                            ?: 0f, skuDetails.getCurrencyCode() ?: Currency.getInstance(Locale.KOREA).currencyCode
                    ) as Single<*>).map { it as ChatbotProductHistory }.flatMap {
                        // Runs only after the server returns a history, so a server failure ends
                        // the chain without completing the store purchase; the server history is
                        // passed on unchanged.
                        billingService.purchaseCompletable(purchase).andThen(Single.just(it))
                    }
                }
            }
    }

    /**
     * Emits the reason, stores the given purchase (null by default) and clears the shown history.
     */
    private fun failedPurchase(reason: FailedPurchaseReason, purchase: Purchase? = null) {
        viewModelScope.launch { _failedPurchase.emit(reason) }
        pendingPurchase = purchase
        showPurchaseHistory(null)
    }

    open fun startPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
        this.productId = productId

        // The product id is kept even when sign-up is required, so it is already set when
        // verification runs later.
        if (!userSession.user.isSignup()) {
            viewModelScope.launch { _signupRequired.emit(Unit) }
        } else {
            launchBillingFlow(activity, productId, isSubscription)
        }
    }

    /**
     * Both the detail query and launchPurchaseFlow run on the io scheduler; any error in either is
     * reported as NOT_FOUND_STORE_PRODUCT.
     */
    private fun launchBillingFlow(activity: Activity, productId: String, isSubscription: Boolean) {
        billingService.queryProductDetails(productId, isSubscription)
            .map { billingService.launchPurchaseFlow(activity, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    viewModelScope.launch { _failedPurchase.emit(FailedPurchaseReason.NOT_FOUND_STORE_PRODUCT) }
                    Timber.tag("billing").e(it)
                },
                onSuccess = { Timber.tag("billing").e(it.toString()) }
            )
            .addTo(disposables)
    }

    fun setSelectedIndex(index: Int) {
        _selectedIndex.value = index
    }

    fun setSelectedProduct(product: UiChatbotProduct.Purchasable?) {
        _selectedProduct.value = product
    }

    abstract fun showLoading()

    /**
     * Closes the billing connection together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingService.endConnection()
    }

    abstract fun loadProducts(
        conversionType: ChatbotConversationProduct.ConversationProductType
    ): List<UiChatbotProduct.Purchasable>

    fun setConversionType(type: ChatbotConversationProduct.ConversationProductType) {
        _conversionType.value = type
    }

    fun resetSelection() {
        _selectedIndex.value = -1
        _selectedProduct.value = null
    }

    protected fun verifyPurchases(shouldVerify: Boolean, orderIds: List<String>) {
        // Proceeds when verification is wanted, unless a product id is set and no orders came
        // back. Trace: shouldVerify false, or productId "p" with an empty list, goes to
        // FAILED_PURCHASE_IN_STORE; productId null with an empty list shows loading, then a null
        // history.
        if (shouldVerify && (productId != null && orderIds.isEmpty()).not()) {
            showLoading()

            if (orderIds.isEmpty()) {
                productId = null
                showPurchaseHistory(null)
                return
            }

            // Drops duplicate order ids, so ["A", "A", "B"] makes two lookups.
            val uniquePurchases: Set<String> = HashSet(orderIds)
            // flatMapSingle lets lookups overlap, so onNext may fire once per order in any order.
            Observable.fromIterable(uniquePurchases)
                .subscribeOn(Schedulers.io())
                .flatMapSingle { loadPurchase(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiErrorObserver<ChatbotProductHistory>() {
                    // Each verified order clears productId, updates the view, emits the history
                    // and logs a success.
                    override fun onNext(result: ChatbotProductHistory) {
                        productId = null
                        showPurchaseHistory(result)
                        viewModelScope.launch { _purchaseHistory.emit(result) }
                        Analytics.logSubscriptionResult(true)
                    }

                    // Every error is reported as a server subscription failure; the error text is
                    // then parsed for its "code" value.
                    override fun showError(error: String) {
                        failedPurchase(FailedPurchaseReason.FAILED_SUBSCRIBE_TO_SERVER)
                        val errorCode = MessageParser.getValueFromString(
                            String::class.java,
                            error,
                            "code"
                        )
                        Analytics.logSubscriptionResult(false)

                        // Only this server code triggers consumePendingPurchase on
                        // BillingManager2.
                        if (errorCode == "DU002") {
                            BillingManager2.consumePendingPurchase()
                        }
                    }
                }).addTo(disposables)
        } else {
            failedPurchase(FailedPurchaseReason.FAILED_PURCHASE_IN_STORE)
        }
    }
}
