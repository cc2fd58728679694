/*
 * Drives the heart store list. fetchProducts waits for billing, asks the server for products and
 * pushes the answer's ids into subjects; observeInventoryIds turns the in-app and subscription ids
 * into billing product details; the init block combines goods ids, basic ids and billing ids into
 * the rows of goodsList, with the terms row last. Coupons flow separately from loadCoupon through
 * applyCoupon into the coupon holder. Purchases reuse the base class pipeline, and consumeResponse
 * also publishes any issued coupon. Every subscription lives in the base's compositeDisposable.
 */
package heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing2.ComponentFactory
import cache.ChatbotSessionCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.CouponInfo
import com.evnetra.hellobot.heart_store.model.GoodsViewType
import com.evnetra.hellobot.heart_store.model.ProductHeaderType
import com.evnetra.hellobot.heart_store.model.ProductId
import com.evnetra.hellobot.heart_store.model.StoreGoodsProductId
import com.evnetra.hellobot.heart_store.model.StoreItem
import com.evnetra.hellobot.heart_store.model.StoreMembershipPopup
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.heart_store.model.StoreProductHeader
import com.evnetra.hellobot.heart_store.model.StoreProductId
import com.evnetra.hellobot.heart_store.model.StoreSubscriptionId
import com.evnetra.hellobot.heart_store.model.StoreTerms
import com.evnetra.hellobot.heart_store.model.StoreTimerProductId
import com.evnetra.hellobot.heart_store.model.response.ConsumeProductResponse
import com.evnetra.hellobot.heart_store.model.response.DepositHeartResponse
import com.evnetra.hellobot.heart_store.model.response.GetProductsResponse
import app.config.AppConfig
import app.ui.lifecycle.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.store.StoreListener
import app.heartstore.HeartRepository
import network.FallbackApiErrorObserver
import org.json.JSONException
import org.json.JSONObject
import app.chatlog.AppPreferences
import billing.param.GetProductDetailsParam
import billing.param.GetProductsParam
import app.common.util.subscribeOnNext
import app.common.preference.UserPreference
import ui.MessageView

class HeartStoreViewModel(private val cache: ChatbotSessionCache,
                          private val api: HeartRepository,
                          private val billing: ComponentFactory,
                          private val couponDataHolder: CouponDataHolder,
                          private val toaster: MessageView,
                          heartClickListener: StoreListener,
                          private val storeTerms: StoreTerms) : BaseViewModel(cache, api, billing) {
    /**
     * Overrides the base callback with the listener's handler, so every consumed purchase of
     * selectedProduct reaches the store listener; only this class can reassign it.
     */
    override var consumeAction: (StoreProduct) -> Unit = heartClickListener::onConsumePurchase
        private set
    /**
     * Read once at construction; Section puts goods rows into the list, while Bottom sends them to
     * the bottom bar instead.
     */
    private val viewType: GoodsViewType = AppConfig.getGoodsViewType()

    private val _goodsItems = MutableLiveData<Event<List<ProductId>>>()
    val goodsItems: LiveData<Event<List<ProductId>>> = _goodsItems

    /**
     * Both start false and are set again on every successful product answer.
     */
    val bottomBarVisible: ObservableBoolean = ObservableBoolean()
    val emptyState: ObservableBoolean = ObservableBoolean()

    /**
     * Carries the popup and the membership product together; the product inside the pair may be
     * null, but an Event is posted only when a popup exists.
     */
    private val _membershipPopup = MutableLiveData<Event<Pair<StoreMembershipPopup?, StoreProduct?>>>()
    val membershipPopup: LiveData<Event<Pair<StoreMembershipPopup?, StoreProduct?>>> = _membershipPopup

    private val _products = MutableLiveData<List<StoreProduct>>()
    /** The goods products of the last answer, for the bottom bar (Bottom mode only). */
    val products: LiveData<List<StoreProduct>> = _products

    private val _couponIssued = MutableLiveData<CouponInfo>()
    /** A coupon the server issued with a heart purchase. */
    val couponIssued: LiveData<CouponInfo> = _couponIssued

    private val _guideEvent = MutableLiveData<Unit>()
    /** The screen shows its guide; nothing in the store's answer asks for it in this version. */
    val guideEvent: LiveData<Unit> = _guideEvent

    /**
     * The experiment labels the purchase logs carry. The store's answer of this version names no
     * experiment, so they stay empty.
     */
    val abTestName = ObservableField<String>()
    val abTestGroup = ObservableField<String>()
    val experimentInfo = ObservableField<String>()
    val screenSlotExperiment = ObservableField<String>()

    /** The list takes the screen's bottom inset as padding while no goods bar sits under it. */
    val shouldApplyBottomInset = ObservableBoolean(true)
    /** Set once the list's padding already holds the bottom inset. */
    val isBottomInsetApplied = ObservableBoolean(false)

    /** The request of the last product load, which reloadProducts repeats. */
    private var lastProductsParam: GetProductsParam? = null


    private val _goodsList = MutableLiveData<List<StoreItem>>()
    /**
     * Exposed as MutableLiveData; the combine in init posts a complete row list here whenever any
     * of its inputs changes.
     */
    val goodsList: MutableLiveData<List<StoreItem>> = _goodsList

    /**
     * Ids known to billing, one StoreProductId or StoreSubscriptionId per returned product detail;
     * this is the third input of the row combine.
     */
    private val billingProductIdsSubject = BehaviorSubject.create<List<ProductId>>()
    /**
     * The latest in-app and subscription id lists from the server's answer; together they drive
     * the product details query.
     */
    private val inappIdsSubject = BehaviorSubject.create<ArrayList<String>>()
    private val subscriptionIdsSubject = BehaviorSubject.create<ArrayList<String>>()
    /**
     * Basic product ids from the last answer, also trimmed by removeProductId; with no initial
     * value, no rows appear before the first answer.
     */
    private val basicProductIds = BehaviorSubject.create<List<ProductId>>()
    /**
     * Goods ids from the last answer, fed to the row combine.
     */
    private val goodsProductSubject = BehaviorSubject.create<List<ProductId>>()
    /**
     * The headers are created once and reused, so every rebuilt list holds the same header
     * instances around the goods section in Section mode.
     */
    private val productHeader = StoreProductHeader(storeProductHeaderType = ProductHeaderType.Product)
    private val goodsHeader = StoreProductHeader(storeProductHeaderType = ProductHeaderType.Goods)

    init {
        // The list is rebuilt only after all three subjects have emitted at least once, and again
        // whenever any of them changes. A basic product is kept only if billing returned details
        // for an id with the same productId, so items unknown to billing never show.
        Observables.combineLatest(goodsProductSubject, basicProductIds, billingProductIdsSubject) { goodsProducts, basicProducts, billingProductIds ->

            val productList = arrayListOf<StoreItem>()

            // The goods header and product header are added only in Section mode with at least one
            // goods product. The headers can therefore appear with no goods rows between them when
            // billing knows none of the goods ids.
            if (viewType == GoodsViewType.Section && goodsProducts.isNotEmpty()) productList.add(goodsHeader)

            // Example in Section mode: with goods A and B where only A equals a billing item, the
            // rows are goods header, A, product header, the matching basic rows, then terms.
            if (viewType == GoodsViewType.Section) {
                for (product in goodsProducts) {
                    // Goods use `in`, i.e. equals(), not a productId match, so a goods entry is
                    // kept only if a billing item is equal to it as a whole.
                    if (product in billingProductIds) {
                        productList.add(product)
                    }
                }
            }

            // Placed after the goods rows, so the product header separates goods from basic
            // products.
            if (viewType == GoodsViewType.Section && goodsProducts.isNotEmpty()) productList.add(productHeader)


            for (product in basicProducts) {
                // Matching is by productId alone, so a basic StoreTimerProductId still matches the
                // StoreProductId that billing builds for the same in-app id. The set is rebuilt
                // for every basic product, so each check costs a full pass over the billing list.
                if (billingProductIds.toSet().any { product.productId == it.productId })
                    // Example: basic p1 and p2 with billing details for p2 only keep just p2.
                    productList.add(product)
            }
            // The terms row is always last and is present even when no product matched.
            productList.add(storeTerms)
            // A fresh list is returned each time, built on the thread of whichever subject emitted
            // last; delivery then moves to the main thread.
            productList
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnNext { _goodsList.postValue(it) }
                .addTo(compositeDisposable)

        // Starts the details query chain, which waits for billing to be ready and for both id
        // lists.
        observeInventoryIds()
    }

    /**
     * Every successful answer ends in applyCoupon, even when it cannot be decoded; only a request
     * error skips it and shows a message instead.
     */
    fun loadCoupon() {
        // Requests the coupons as raw JSON text, which is decoded here rather than by the API.
        api.getCoupons(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<String>() {
                    override fun onError(message: String) {
                        api.getFailHandler().showError(message)
                    }

                    override fun onSuccess(response: String) {
                        // Stays null unless the body is a JSON object that decodes into a
                        // CouponInfo.
                        var info: CouponInfo? = null
                        try {
                            // Invalid JSON throws JSONException, which the outer handler catches,
                            // so applyCoupon still runs with null.
                            val jsonObject = JSONObject(response)
                            try {
                                // Any decode or cast failure leaves info null, and applyCoupon
                                // then reports that there is no coupon.
                                info = CouponInfo::class.java.newInstance().decode(jsonObject) as? CouponInfo
                            } catch (e: ClassCastException) {
                                // Decode failures are only printed; the user sees the no-coupon
                                // state, not an error.
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            }

                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Called in every case, so a failed decode still updates the coupon state
                        // to having no coupon.
                        applyCoupon(info)
                    }
                })
                .addTo(compositeDisposable)
    }

    fun applyCoupon(couponInfo: CouponInfo?) {
        if (couponInfo != null) {
            // Each call adds another subscription that lives until compositeDisposable is cleared,
            // so repeated calls stack handlers. The notice flag is reset to true for a new coupon
            // code and keeps its stored value for the same code.
            val disposable = couponDataHolder.couponInfoSubject.subscribe { currentInfo ->
                val bIsSameCoupon = currentInfo.couponCode == couponInfo.couponCode
                // Example: if the subject emits code X while this coupon is X, the saved notice
                // flag is kept; an emission with code Y sets it to true.
                var bShowCouponNotice = true
                if (bIsSameCoupon) {
                    bShowCouponNotice = AppPreferences.getBooleanByKey(UserPreference.IsShowCouponNotice)
                }
                // The flag is written back and then read again, so the check carries exactly what
                // is stored.
                AppPreferences.setBoolean(UserPreference.IsShowCouponNotice, bShowCouponNotice)
                // The false argument is passed straight to sendCheckNotSendedCoupon.
                couponDataHolder.sendCheckNotSendedCoupon(CheckNotSendedCoupon(true, AppPreferences.getBooleanByKey(UserPreference.IsShowCouponNotice)), false)
            }
            compositeDisposable += disposable
            // The subscription is set up before publishing, so a reaction to this coupon is not
            // missed.
            couponDataHolder.publishCouponInfo(couponInfo)
        } else {
            // With no coupon, the holder is told that none is pending, and the notice preference
            // is left untouched.
            couponDataHolder.sendCheckNotSendedCoupon(CheckNotSendedCoupon(false))
        }
    }

    /**
     * Drops a product from the store list without a new server request.
     */
    fun removeProductId(productId: String) {
        // A new list is built, so the subject's previous value is not modified.
        val list: MutableList<ProductId> = mutableListOf()
        // If no basic list has been emitted yet, this emits an empty list, which clears every
        // basic product row.
        val list1 = basicProductIds.value
        if (list1 != null) {
            for (product in list1) {
                // Drops every entry with that id; removing p1 from p1, p2, p1 leaves p2, and an
                // unknown id removes nothing but still re-emits.
                if (product.productId != productId) {
                    list.add(product)
                }
            }
        }
        // Emitting runs the row combine again, so the removed product disappears from goodsList.
        basicProductIds.onNext(list)
    }

    fun fetchProducts(args: GetProductsParam) {
        // Stored before loading, so reloadProducts repeats this request even if it fails.
        lastProductsParam = args
        // Cleared by the doFinally in purchaseProducts or by onError; while billing is not ready
        // it stays true.
        isLoading.set(true)
        loadProducts(args)
    }

    private fun loadProducts(args: GetProductsParam) {
        // Waits for the first true billingReady, then makes exactly one request. singleOrError
        // turns the completed stream into a Single for ErrorObserver.
        billingReady.filter { it }
                .take(1)
                .switchMapSingle { billing.getRegistry() }
                .switchMapSingle { purchaseProducts(args, it) }
                .singleOrError()
                .subscribeWith(object : FallbackApiErrorObserver<GetProductsResponse>() {
                    override fun onError(message: String) {
                        // For a failure before the API call, such as a failing registry lookup,
                        // only this path clears isLoading; a failed API call also clears it
                        // through doFinally.
                        isLoading.set(false)
                        api.getFailHandler().showError(message)
                    }

                    override fun onSuccess(getProductsResponse: GetProductsResponse) {
                        // The toast is shown only when the server reports a positive shortfall.
                        if (getProductsResponse.insufficientCoin > 0)
                            toaster.showFormattedMessage(R.string.heart_screen_toast_heart_insufficient, getProductsResponse.insufficientCoin)

                        // Example: a recommended id p2 with basic products p1, p2, p2 flags only
                        // the first p2, and an id not in the list flags nothing.
                        val recommendedItem = getProductsResponse.recommendedProductId
                        if (recommendedItem != null) {
                            // Only the first product with the recommended id is flagged. The flag
                            // is set on the response object before the ids are built.
                            getProductsResponse.basicProducts.firstOrNull { it.productId == recommendedItem }?.let {
                                it.isRecommended = true
                            }
                        }
                        if (getProductsResponse.membershipPopUp != null) {
                            // postValue is used because this observer has no observeOn, so the
                            // answer may arrive off the main thread.
                            _membershipPopup.postValue(Event(Pair(getProductsResponse.membershipPopUp, getProductsResponse.membershipProductInfo)))
                        }

                        // Goods go to _goodsItems only in Bottom mode. In Section mode they reach
                        // the list through goodsProductSubject instead.
                        bottomBarVisible.set(viewType == GoodsViewType.Bottom)
                        // The inset applies exactly when the bar is hidden, that is, in every mode
                        // except Bottom.
                        shouldApplyBottomInset.set(!bottomBarVisible.get())
                        val goodsItems = toGoodsProductIds(getProductsResponse.goodsProducts)

                        // emptyState follows the goods list only, whatever the basic products are.
                        emptyState.set(goodsItems.isEmpty())

                        if (bottomBarVisible.get()) {
                            _goodsItems.postValue(Event(goodsItems))
                            // The bottom bar gets the full goods products, not only their ids.
                            _products.postValue(getProductsResponse.goodsProducts)
                        }

                        // An empty id list is replaced by a one-element placeholder list rather
                        // than passed on, presumably because the product-details query is not
                        // expected to take an empty list. The placeholder only needs to match no
                        // real product, so billing returns nothing for it while combineLatest in
                        // observeInventoryIds still gets a value.
                        if (getProductsResponse.inappIds.isEmpty()) {
                            inappIdsSubject.onNext(arrayListOf("DUMMY"))
                        } else {
                            inappIdsSubject.onNext(getProductsResponse.inappIds)
                        }

                        if (getProductsResponse.subscriptionIds.isEmpty()) {
                            subscriptionIdsSubject.onNext(arrayListOf("DUMMY"))
                        } else {
                            subscriptionIdsSubject.onNext(getProductsResponse.subscriptionIds)
                        }

                        // Basic ids are emitted before goods, so combineLatest may emit once with
                        // the new basic list and the previous goods list.
                        basicProductIds.onNext(toBasicProductIds(getProductsResponse.basicProducts))
                        // Goods go last, so the combine's final emission from this answer holds
                        // both new lists.
                        goodsProductSubject.onNext(goodsItems)
                    }
                })
                .addTo(compositeDisposable)
    }

    /** Loads the products again with the last request (nothing before the first load). */
    fun reloadProducts() {
        lastProductsParam?.let { fetchProducts(it) }
    }

    /** When the store opens: the user's coupon is loaded. */
    fun initialize() {
        loadCoupon()
    }

    /** When the store shows again: in-app purchases finished meanwhile and not consumed yet are deposited. */
    fun onResume() {
        consumeProduct()
    }

    /** Refreshes the signed-in account (hearts, subscription) from the server. */
    fun loadUserInfo() {
        // The sync's disposable is kept, so it is dropped together with the view model.
        compositeDisposable += cache.cacheSync()
    }

    /** The product with this id, from the store's product cache, becomes the one being bought. */
    fun selectProduct(productId: String) {
        // Nothing changes when the cache has no products yet or lacks the id, so the previous
        // selection stays.
        cache.storeProducts.value?.get(productId)?.let { selectedProduct.set(it) }
    }

    override fun consumeResponse(response: ConsumeProductResponse) {
        // The base runs first, so the hearts are already in the account and the consume callback
        // has run before the coupon is posted.
        super.consumeResponse(response)
        // A heart purchase may come with a coupon, which the screen shows.
        (response as? DepositHeartResponse)?.coupon?.let { _couponIssued.postValue(it) }
    }

    private fun toGoodsProductIds(products: ArrayList<StoreProduct>): List<ProductId> {
        // Every goods product becomes a StoreGoodsProductId that keeps only its productId,
        // whatever the product's type.
        return products.map { StoreGoodsProductId(productId = it.productId) }
    }

    private fun toBasicProductIds(products: ArrayList<StoreProduct>): List<ProductId> {
        // Example: a subscription with timerInfo becomes a StoreSubscriptionId, a plain product
        // with timerInfo a StoreTimerProductId, and anything else a StoreProductId.
        return products.map { product ->
            when {
                product.isSubscription -> StoreSubscriptionId(productId = product.productId)
                // Subscription takes precedence over timerInfo when both are set.
                product.timerInfo != null -> StoreTimerProductId(product.productId)
                else -> StoreProductId(productId = product.productId)
            }
        }
    }

    /**
     * Sends the group, price and package from the request together with the pair from the billing
     * registry, its first part as one value and its second as a list; isLoading clears when this
     * call ends either way.
     */
    private fun purchaseProducts(getProductsParam: GetProductsParam, params: Pair<String, List<String>>): Single<GetProductsResponse> {
        return api.getHeartProducts(getProductsParam.productGroup, getProductsParam.price, getProductsParam.packageSeq,
                params.first, params.second)
                .doFinally { isLoading.set(false) }
    }

    // Queries the billing product details whenever the inapp or subscription id lists change.
    private fun observeInventoryIds() {
        // switchMap drops an in-flight details query when new ids arrive, so only the latest lists
        // are applied.
        billingReady.filter { it }
                .switchMap { Observables.combineLatest(inappIdsSubject, subscriptionIdsSubject) }
                .subscribeOn(Schedulers.io())
                .switchMap { (inappIds, subscriptionIds) ->
                    billing.createForListener(GetProductDetailsParam(inappIds, subscriptionIds))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { FirebaseCrashlytics.getInstance().recordException(it) },
                        onNext = { productDetailsList ->
                            billingProductIdsSubject.onNext(productDetailsList.map { details ->
                                if (details.productType == "inapp") {
                                    // Only the type string inapp maps to an in-app id; every other
                                    // type becomes a subscription id.
                                    StoreProductId(details.productId)
                                } else {
                                    StoreSubscriptionId(details.productId)
                                }
                            })
                        })
                .addTo(compositeDisposable)
    }

    /**
     * isLoading is also cleared in onError, ahead of doFinally.
     */
    fun consumeProduct() {
        // Each answer goes through this class's consumeResponse, so hearts, the consume callback
        // and any issued coupon are handled as for a new purchase; errors are only recorded to
        // Crashlytics.
        billing.createForProvider(api)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { throwable ->
                    isLoading.set(false)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }, onSuccess = { response -> consumeResponse(response) })
                .addTo(compositeDisposable)
    }
}
