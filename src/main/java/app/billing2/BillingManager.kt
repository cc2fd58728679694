/*
 * Wraps the Play Billing client in RxJava Singles and Completables so callers can connect, look up
 * product details, launch a purchase and then consume or acknowledge it. connect must run first:
 * it builds the client every other method uses and stores the callback that receives order ids.
 * Those ids come from the purchase-update listener and from the active-purchase queries fired once
 * setup succeeds. Purchases reported either way go into an in-memory list, and a
 * product-id-to-type map is kept, so findPurchaseByOrderId and purchaseCompletable can later find
 * a purchase and choose between consume and acknowledge. A successful consume or acknowledge
 * removes the purchase from that list.
 */
package app.billing2

import android.app.Activity
import android.content.Context


import billing.param.PlayStoreReceiptParam

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.util.exception.BillingException

import io.reactivex.Completable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class BillingManager(private val applicationContext: Context) {

    /**
     * Replaced on every connect; being lateinit, any other method called before the first connect
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Filled by handlePurchasesResult and queryActivePurchases with addAll, so a purchase reported
     * by both paths is held twice and findPurchaseByOrderId returns the first match; entries leave
     * only through a successful consume or acknowledge.
     */
    private val purchases = mutableListOf<Purchase>()

    // product id -> product type ("inapp" or "subs")
    private val purchaseTypes = mutableMapOf<String, String>()

    /**
     * First argument is the success flag, second the order ids, with an empty string for a
     * purchase whose orderId is null; it starts as a no-op and endConnection resets it to one, so
     * later billing events are dropped.
     */
    private var purchaseCallback: (Boolean, List<String>) -> Unit = { _, _ -> }

    /**
     * Any exception from handlePurchasesResult, including its BillingException for every non-OK
     * code, is caught here and turned into callback(false, empty list), so the caller gets the
     * failure flag but not the debug message.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
        try {
            if (purchases == null) {
                purchaseCallback.invoke(true, listOf())
            } else {
                handlePurchasesResult(billingResult, purchases)
            }
        } catch (throwable: Throwable) {
            purchaseCallback.invoke(false, emptyList())
        }
    }

    /**
     * Only OK caches and reports purchases; every other code throws so that the listener's catch
     * reports failure, for example ITEM_ALREADY_OWNED becomes callback(false, []).
     */
    private fun handlePurchasesResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val newPurchases = purchases ?: listOf()
                this.purchases.addAll(newPurchases)
                purchaseCallback.invoke(true, newPurchases.map { it.orderId ?: "" })
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                throw BillingException("BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ${billingResult.debugMessage}")
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // connect replaces billingClient and keeps the same callback before the throw
                // makes the listener report failure.
                connect(purchaseCallback)
                throw BillingException(billingResult.debugMessage)
            }
            else -> {
                throw BillingException(billingResult.debugMessage)
            }
        }
    }

    /**
     * Ending the previous client first keeps a single client attached to purchaseListener; the new
     * client is built right away, but startConnection only runs when the returned Single is
     * subscribed.
     */
    fun connect(purchaseCallback: ((Boolean, List<String>) -> Unit)): Single<Unit> {
        if (this::billingClient.isInitialized) {
            billingClient.endConnection()
        }
        this.purchaseCallback = purchaseCallback
        billingClient = BillingClient.newBuilder(applicationContext).setListener(purchaseListener).enablePendingPurchases().build()

        return Single.create { emitter ->
            if (!billingClient.isReady) {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                // The active-purchase results reach purchaseCallback
                                // asynchronously, so they may arrive after onSuccess has been
                                // delivered to the subscriber.
                                queryActivePurchases()
                                emitter.onSuccess(Unit)
                            }
                            else -> {
                                emitter.onError(BillingException(billingResult.debugMessage))
                            }
                        }
                    }

                    // Left empty, so a connection lost after setup is not reported here; only a
                    // purchase update with SERVICE_DISCONNECTED triggers a reconnect.
                    override fun onBillingServiceDisconnected() {
                    }
                })
            } else {
                emitter.onSuccess(Unit)
            }
        }
    }

    fun endConnection() {
        // Clearing the callback before ending the connection means nothing arriving afterwards
        // reaches the old caller.
        purchaseCallback = { _, _ -> }
        billingClient.endConnection()
    }

    /**
     * Queries one product; the type strings "subs" and "inapp" are the values of
     * BillingClient.ProductType.SUBS and INAPP.
     */
    fun queryProductDetails(productId: String, isSubscriptionProduct: Boolean): Single<ProductDetails> {
        return Single.create { emitter ->
            val productList: List<QueryProductDetailsParams.Product> = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(if (isSubscriptionProduct) "subs" else "inapp")
                    .build()
            )
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                try {
                    val productDetails = productDetailsList.firstOrNull()
                    // An OK result with an empty list, such as for an unknown product id, still
                    // ends in onError because productDetails is null.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails != null) {
                        emitter.onSuccess(productDetails)
                    } else {
                        emitter.onError(BillingException(billingResult.debugMessage))
                    }
                } catch (throwable: Throwable) {
                    emitter.onError(throwable)
                }
            }
        }
    }

    /**
     * Splits products by paymentType into one-time and subscription ids and drops any other type;
     * for example two ONE_TIME_PURCHASE and one SUBSCRIBE item give two queries whose results are
     * zipped with the in-app details first.
     */
    fun queryProducts(productList: List<ChatbotConversationProduct>): Single<List<ProductDetails>> {
        val inAppProductList =
            productList
                .filter { ChatbotConversationProduct.ConversationProductType.getValue(it.paymentType) == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE }
                .map { it.productId }
        val subscriptionProductList =
            productList
                .filter { ChatbotConversationProduct.ConversationProductType.getValue(it.paymentType) == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE }
                .map { it.productId }

        // Both Singles are built before branching, but Single.create does no work until
        // subscribed, so an empty id list is never sent to the client.
        val inAppProducts = createProductDetailsSingle(inAppProductList, BillingClient.ProductType.INAPP)
        val subscriptionProducts = createProductDetailsSingle(subscriptionProductList, BillingClient.ProductType.SUBS)

        return if (inAppProductList.isEmpty() && subscriptionProductList.isEmpty()) {
            Single.just(listOf())
        } else if (inAppProductList.isEmpty()) {
            subscriptionProducts
        } else if (subscriptionProductList.isEmpty()) {
            inAppProducts
        } else {
            // Only this zipped branch gets subscribeOn(Schedulers.io()); the single-type branches
            // subscribe on the caller's thread.
            Single.zip(inAppProducts, subscriptionProducts) { inAppProducts, subscriptionProducts ->
                inAppProducts + subscriptionProducts
            }.subscribeOn(Schedulers.io())
        }
    }

    /**
     * Sends one query for all ids of one type, trimming each id; unlike queryProductDetails, an OK
     * result with an empty list succeeds with that empty list.
     */
    private fun createProductDetailsSingle(
        idList: List<String>,
        productType: String
    ): Single<List<ProductDetails>> =
        Single.create { emitter ->
            val productList: List<QueryProductDetailsParams.Product> = idList.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId.trim())
                    .setProductType(productType)
                    .build()
            }
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        emitter.onSuccess(productDetailsList)
                    }
                    else -> {
                        emitter.onError(BillingException(billingResult.debugMessage))
                    }
                }
            }
        }

    /**
     * Same query as createProductDetailsSingle, but ids are sent untrimmed and an exception thrown
     * in the callback is passed to onError.
     */
    fun queryProductList(productList: ArrayList<String>, isSubscriptionProduct: Boolean): Single<List<ProductDetails>> {
        return Single.create { emitter ->
            val products = productList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(if (isSubscriptionProduct) "subs" else "inapp")
                    .build()
            }
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(products)
                    .build()
            ) { billingResult, productDetailsList ->
                try {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            emitter.onSuccess(productDetailsList)
                        }
                        else -> {
                            emitter.onError(BillingException(billingResult.debugMessage))
                        }
                    }
                } catch (throwable: Throwable) {
                    emitter.onError(throwable)
                }
            }
        }
    }

    /**
     * Searches only the cached purchases, so a purchase already consumed or acknowledged through
     * purchaseCompletable is no longer found and this throws.
     */
    fun findPurchaseByOrderId(orderId: String): Purchase {
        return purchases.firstOrNull {
            it.orderId == orderId
        } ?: throw BillingException("purchase not exist orderId = $orderId")
    }

    /**
     * Reads the type recorded by launchPurchaseFlow or queryActivePurchases for the first product
     * only; a product with no recorded type gives false.
     */
    fun isSubscription(purchase: Purchase): Boolean {
        val productType = purchaseTypes[purchase.products[0]]
        return (if (productType == "subs") true else false)
    }

    /**
     * Runs two independent async queries, each invoking purchaseCallback with its own batch, so
     * the callback can fire twice and in either order.
     */
    fun queryActivePurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()
        ) { _, purchases ->
            this@BillingManager.purchases.addAll(purchases)

            this@BillingManager.purchaseCallback.invoke(
                true,
                purchases.map { it.orderId ?: "" }
            )

            // Every in-app purchase has its first product id recorded as "inapp" so
            // purchaseCompletable will consume it.
            for (purchase in purchases) {
                this@BillingManager.purchaseTypes[purchase.products[0]] = "inapp"
            }
        }

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build()
        ) { _, purchases ->
            val activePurchases = purchases.filter { !it.isAutoRenewing }
            this@BillingManager.purchases.addAll(activePurchases)

            this@BillingManager.purchaseCallback.invoke(
                true,
                activePurchases.map { it.orderId ?: "" }
            )

            for (purchase in purchases) {
                this@BillingManager.purchaseTypes[purchase.products[0]] = "subs"
            }
        }
    }

    private fun findActiveSubscription(): Pair<String, String>? {
        var activeSubscriptions: List<Pair<String, String>> = mutableListOf()

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build()
        ) { _, purchases ->
            activeSubscriptions = purchases
                .filter { it.isAutoRenewing }
                .map { Pair(it.products[0], it.purchaseToken) }
        }

        return if (activeSubscriptions.isNotEmpty()) {
            activeSubscriptions[0]
        } else {
            null
        }
    }

    /**
     * Emits a pair of the current subscription product id and the product ids from subscription
     * history that differ from it; the response code is not checked and a null history gives an
     * empty list, so this Single never errors.
     */
    fun queryPurchaseHistory(): Single<Pair<String, List<String>>> {
        return Single.create { emitter ->
            var inactiveSubscribingTokens = hashSetOf<String>()
            val activeSubscription = findActiveSubscription()
            var currentSubscribingProductId = activeSubscription?.first ?: ""

            billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType("subs")
                    .build()
            ) { _, purchases ->
                val inactiveSubscribingProductIds = purchases
                    ?.filter { it.products[0] != currentSubscribingProductId }
                    ?.map { it.products[0] }

                inactiveSubscribingProductIds?.let { inactiveSubscribingTokens.addAll(it) }
                emitter.onSuccess(Pair(currentSubscribingProductId, inactiveSubscribingTokens.toList()))
            }
        }
    }

    /**
     * The product type is recorded before launching so purchaseCompletable can choose consume or
     * acknowledge when the result later arrives through purchaseListener.
     */
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        val productId = productDetails.productId
        this.purchaseTypes[productId] = productDetails.productType

        val productDetailsParamsBuilder = BillingFlowParams.newBuilder()
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().run {
            // Subscriptions use the token of their first offer; in-app products have no
            // subscriptionOfferDetails, so no offer token is set for them.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            setProductDetails(productDetails)
        }.build()
        productDetailsParamsBuilder.setProductDetailsParamsList(listOf(productDetailsParams))

        // A non-OK launch result throws synchronously to the caller, while the purchase outcome
        // itself arrives later through purchaseListener.
        billingClient.launchBillingFlow(activity, productDetailsParamsBuilder.build()).let { billingResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // billing flow launched.
                }
                else -> {
                    throw BillingException(billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * The receipt is emitted only after the consume succeeds, and each error carries the debug
     * message of whichever step failed, the history query or the consume.
     */
    fun queryInAppPurchaseHistory(): Single<PlayStoreReceiptParam> {
        return Single.create { emitter ->
            billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType("inapp")
                    .build()
            ) { queryPurchaseResult, purchases ->
                if (queryPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first history entry is consumed and returned; with none there is nothing to deposit.
                    if (!purchases.isNullOrEmpty()) {
                        val consumeParams =
                            ConsumeParams.newBuilder()
                                .setPurchaseToken(purchases[0].purchaseToken)
                                .build()

                        // Consuming the history entry's token before emitting the receipt makes
                        // that in-app product purchasable again.
                        billingClient.consumeAsync(consumeParams) { purchaseResult, _ ->
                            PlayStoreReceiptParam(purchases[0].originalJson, purchases[0].signature)
                            when (purchaseResult.responseCode) {
                                BillingClient.BillingResponseCode.OK -> {
                                    emitter.onSuccess(PlayStoreReceiptParam(purchases[0].originalJson, purchases[0].signature))
                                }
                                else -> {
                                    emitter.onError(BillingException(purchaseResult.debugMessage))
                                }
                            }
                        }
                    } else {
                        emitter.onError(BillingException("no purchase to deposit"))
                    }
                } else {
                    emitter.onError(BillingException(queryPurchaseResult.debugMessage))
                }
            }
        }
    }

    private fun acknowledgeSubscriptionPurchase(purchase: Purchase): Single<Purchase> {
        return Single.create { emitter ->
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            // Acknowledging does not consume, so the subscription stays owned; on OK it is only
            // dropped from the local cache.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { purchaseResult ->
                when (purchaseResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        this.purchases.remove(purchase)
                        emitter.onSuccess(purchase)
                    }
                    else -> {
                        emitter.onError(BillingException(purchaseResult.debugMessage))
                    }
                }
            }
        }
    }

    private fun consumeInAppPurchase(purchase: Purchase): Single<Purchase> {
        return Single.create { emitter ->
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            billingClient.consumeAsync(consumeParams) { purchaseResult, _ ->
                when (purchaseResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Removal from the cache means a later findPurchaseByOrderId for this
                        // order throws.
                        this.purchases.remove(purchase)
                        emitter.onSuccess(purchase)
                    }
                    else -> {
                        emitter.onError(BillingException(purchaseResult.debugMessage))
                    }
                }
            }
        }
    }

    fun purchaseCompletable(purchase: Purchase): Completable {
        // defer moves the type lookup and any throw to subscribe time, so they reach the
        // subscriber as onError instead of escaping this call.
        return Completable.defer {
            // The !! throws NullPointerException, delivered through onError, when no type was
            // recorded for the first product, that is when neither launchPurchaseFlow nor
            // queryActivePurchases has seen it.
            when (purchaseTypes[purchase.products[0]]!!) {
                BillingClient.ProductType.INAPP -> {
                    consumeInAppPurchase(
                        purchase
                    ).ignoreElement()
                }
                BillingClient.ProductType.SUBS -> {
                    acknowledgeSubscriptionPurchase(
                        purchase
                    ).ignoreElement()
                }
                else -> {
                    // Reached only when the recorded type is neither "inapp" nor "subs";
                    // launchPurchaseFlow stores whatever productType the ProductDetails carries.
                    throw Exception("purchase type error")
                }
            }
        }
    }
}
