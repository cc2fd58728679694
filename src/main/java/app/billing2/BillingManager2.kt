/*
 * Routes the app's billing requests to one BillingManager, which initialize creates; initialize
 * must run before any other member because billingService is lateinit. Starting a purchase looks
 * up product details and then launches the flow inside map, so nothing happens until the returned
 * Observable is subscribed. Consuming an order sends the purchase JSON and signature to a server
 * call and then completes the purchase with the billing service. If that chain fails, the purchase
 * is kept in pendingPurchase so consumePendingPurchase can retry it.
 */
package app.billing2

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import billing.param.ConnectBillingParam
import billing.param.ConsumeProductParam
import billing.param.GetProductDetailsParam
import billing.param.PlayStoreReceiptParam
import billing.param.PurchaseProductParam
import app.heartstore.HeartRepository
import com.evnetra.hellobot.heart_store.model.response.ConsumeProductResponse
import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse
import session.AppSession
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.collections.toList

object BillingManager2 : ComponentFactory {

    private lateinit var billingService: BillingManager
    private val cache: AppSession = AppSession
    /**
     * Holds at most one purchase, so a later failure replaces an earlier one.
     */
    private var pendingPurchase: Purchase? = null

    override fun getRegistry(): Single<Pair<String, List<String>>> {
        return billingService.queryPurchaseHistory()
    }

    override fun createFor(args: PurchaseProductParam): Observable<ProductDetails> {
        return billingService
            .queryProductDetails(args.productId, args.isSubscription)
            .toObservable()
            .map {
                // The launch runs as a side effect, and the details pass through unchanged to
                // subscribers.
                billingService.launchPurchaseFlow(args.activity, it)
                it
            }
    }

    override fun bindTo(args: ConsumeProductParam): Single<ConsumeProductResponse> {
        val api = args.api
        // isSubscription chooses the endpoint: subscriptions go to subscribe and all other
        // purchases go to depositHeart.
        return consumeOrder(args.orderId) { purchase, isSubscription ->
            if (isSubscription) {
                api.subscribe(
                    purchase.originalJson,
                    purchase.signature
                )
            } else {
                api.depositHeart(
                    purchase.originalJson,
                    purchase.signature
                )
            }
        }
    }

    override fun createForProvider(api: HeartRepository): Single<DepositHeartResponse> {
        return billingService
            .queryInAppPurchaseHistory()
            .flatMap {
                // If the history result is not a PlayStoreReceiptParam, this cast throws, and
                // flatMap delivers that as an error of the Single.
                val param = it as PlayStoreReceiptParam
                api.depositHeart(param.receipt, param.signature)
            }
    }

    override fun createForListener(args: GetProductDetailsParam): Observable<List<ProductDetails>> {
        val products = billingService.queryProductList(args.products, false)
        val subscriptions = billingService.queryProductList(args.subscriptions, true)

        // zip waits for both queries, and if either fails, nothing is cached. For example, 3
        // products and 2 subscriptions give a list of 5, with one-time products first.
        return Singles.zip(products, subscriptions)
            .map {
                val (a, b) = it
                ArrayList<ProductDetails>().apply {
                    addAll(a)
                    addAll(b)
                }.toList()
            }
            .doOnSuccess { cache.putProductDetails(it) }
            .toObservable()
    }

    override fun createForCallback(args: ConnectBillingParam): Observable<Unit> {
        // defer waits until subscription to connect or disconnect, and runs that again for each
        // subscriber.
        return Observable.defer { queryPurchases(args) }
    }

    private fun queryPurchases(args: ConnectBillingParam): ObservableSource<Unit> {
        if (args.connect) {
            return billingService.connect(args.callback).toObservable()
        } else {
            // When connect is false, the connection is ended at once and a single Unit signals
            // that it is done.
            billingService.endConnection()
        }

        return Observable.just(Unit)
    }

    private fun findPurchase(orderId: String): Purchase? {
        return billingService.findPurchaseByOrderId(orderId)
    }

    // Retries the purchase left over from a failed consume and clears it once it completes.
    fun consumePendingPurchase() {
        pendingPurchase?.let {
            // pendingPurchase is cleared only on completion; on error it stays set for another
            // call.
            billingService.purchaseCompletable(it).subscribeBy(
                onComplete = { pendingPurchase = null }
            )
        }
    }

    fun consumeOrder(
        orderId: String,
        consumeApi: (Purchase, Boolean) -> Single<out ConsumeProductResponse>
    ): Single<ConsumeProductResponse> {
        return Single
            .fromCallable { findPurchase(orderId) }
            .subscribeOn(Schedulers.io())
            .flatMap { purchase ->
                consumeApi.invoke(purchase, billingService.isSubscription(purchase))
                    .flatMap { response ->
                        billingService
                            .purchaseCompletable(purchase)
                            .andThen(Single.just(response))
                    }
                    // Keep the purchase so consumePendingPurchase can retry it later.
                    .doOnError { pendingPurchase = purchase }
            }
    }

    fun initialize(context: Context) {
        // The application context is stored, not the caller's context.
        billingService = BillingManager(context.applicationContext)
    }
}
