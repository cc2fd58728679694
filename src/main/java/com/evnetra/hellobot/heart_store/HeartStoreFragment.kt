/*
 * Runs the heart store screen: HeartStoreViewModel loads the products, which reach a multi-type
 * RecyclerView and a bottom product view, and this fragment answers the clicks from their view
 * holders. A purchase click first waits for the session's login state, then starts billing through
 * the view model and keeps the returned product details for the purchase log sent once the
 * purchase is consumed. Coupons pass through the shared CouponDataHolder and CouponDialog.
 * Products are requested on view creation inside StoreActivity, on start when the heart tab was
 * last shown, and after refreshes, timeouts, coupons and a 999 result, while three
 * CompositeDisposables hold subscriptions for different lifecycle spans.
 */
package com.evnetra.hellobot.heart_store

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.MultiTypeAdapter

import analytics.EventTracker
import analytics.ExperimentTracker
import analytics.PurchaseEvent

import fragment.BaseFragment
import base.ViewHolderCreator

import app.billing.getCurrencyCode
import app.billing.getPriceMicros

import bus.BusEvent
import bus.RxBus

import com.android.billingclient.api.ProductDetails

import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import app.databinding.FragmentHeartStoreBinding
import app.databinding.StoreGoodsProductItemBinding
import app.databinding.StoreHeartItemBinding
import app.databinding.StoreHeaderItemBinding
import app.databinding.StoreSubscriptionItemBinding
import app.databinding.StoreTermsItemBinding
import app.databinding.StoreHeartTimerBinding
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.PurchaseItem
import com.evnetra.hellobot.heart_store.model.StoreGoodsProductId
import com.evnetra.hellobot.heart_store.model.StoreItem
import com.evnetra.hellobot.heart_store.model.StoreLeftSkillSlot
import com.evnetra.hellobot.heart_store.model.StoreMembershipPopup
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.heart_store.model.StoreProductHeader
import com.evnetra.hellobot.heart_store.model.StoreProductId
import com.evnetra.hellobot.heart_store.model.StoreRightSkillSlot
import com.evnetra.hellobot.heart_store.model.StoreSkillSlotHeader
import com.evnetra.hellobot.heart_store.model.StoreSubscriptionId
import com.evnetra.hellobot.heart_store.model.StoreTerms
import com.evnetra.hellobot.heart_store.model.StoreTimerProductId
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.custom.ToastUtil

import app.config.AppConfig

import session.AppSession

import app.heartstore.HeartStoreRepository
import app.billing2.BillingManager2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.Currency

import util.ChatUtils

import app.store.CouponListener
import app.store.ProductListener
import app.store.StoreListener
import app.store.StoreTimeoutListener
import listener.RefreshListener
import listener.StoreLinkListener

import app.locale.Language

import app.heartstore.membership.MembershipDialog

import product.ProductClickListener

import app.deeplink.ChatConfigKey

import billing.param.GetProductsParam
import billing.param.PurchaseProductParam

import app.common.util.RxUtil

import app.chatlog.AppPreferences

import app.tracking.StoreTracker

import ui.MessageView
import failure.FailHandler
import network.handleActivityError
import app.ui.lifecycle.EventObserver

import heartstore.GoodsViewHolder
import heartstore.CouponViewHolder
import heartstore.ProductViewHolder
import com.evnetra.hellobot.store.adapter.viewholder.StoreSkillSlotHeaderViewHolder
import com.evnetra.hellobot.store.adapter.viewholder.StoreSkillSlotViewHolder
import viewholder.StoreEmptyViewHolder
import heartstore.SubscriptionViewHolder
import heartstore.TermsViewHolder
import heartstore.TimerProductViewHolder

import heartstore.viewmodel.HeartStoreViewModel

class HeartStoreFragment : BaseFragment<FragmentHeartStoreBinding>(FragmentHeartStoreBinding::inflate), ProductClickListener, ProductListener, StoreListener, StoreTimeoutListener, CouponListener, StoreLinkListener, MessageView, RefreshListener, FailHandler {
    override val viewModel: HeartStoreViewModel by lazy {
        // Built lazily, so the first access comes after the fragment is attached to a context.
        HeartStoreViewModel(AppSession, HeartStoreRepository(AppSession, this), BillingManager2, couponDataHolder, this, this, StoreTerms(AppConfig.termsUrl, AppConfig.privacyUrl))
    }

    /**
     * The product details returned when the last purchase was launched; onConsumePurchase turns
     * them into the logged purchase item. Null until a purchase has been launched.
     */
    private var billingResult: ProductDetails? = null

    private val storeTracker = object : StoreTracker {}
    /**
     * The shared coupon holder object, also handed to the coupon view holder and to each
     * CouponDialog, so a coupon published here reaches the popup.
     */
    private val couponDataHolder = CouponDataHolder
    /**
     * Holds the bottom-padding listener; cleared on pause and filled again on resume.
     */
    private val resumeDisposables = CompositeDisposable()
    /**
     * Holds the pending login check of the last product click; disposed on destroy.
     */
    private val destroyDisposables = CompositeDisposable()
    /**
     * Holds the store-refresh listener; cleared on pause and filled again on resume.
     */
    private val pauseDisposables = CompositeDisposable()


    /**
     * Read from the app config when the fragment is constructed; it picks the product group
     * requested and is logged with each store view.
     */
    private val productGroup: String = AppConfig.getString(ChatConfigKey.ProductGroup)
    /**
     * Where the store was opened from: "unknown" without the argument, and "chat" makes a consumed
     * heart purchase finish the activity.
     */
    private val storeReferral by lazy { arguments?.getString("storeReferral") ?: "unknown" }
    /**
     * Zero or a negative value becomes null, so newInstance's default sends no price: 0 gives
     * null, 3300 gives 3300.
     */
    private val tryPurchasedPrice by lazy { arguments?.getInt("tryPurchasedPrice")?.takeIf { it > 0 } }
    /**
     * Same rule as tryPurchasedPrice: only a positive package number is passed on to the product
     * request.
     */
    private val packageSeq by lazy { arguments?.getInt("packageSeq")?.takeIf { it > 0 } }

    private val skillSlotItems by lazy {
        // Built on first use with the language setting of that moment: five slots, or four in
        // Japanese, where the mingming slot is left out.
        arrayListOf<StoreItem>(
            StoreLeftSkillSlot(getString(R.string.heart_screen_label_skillslot_bobe), R.string.heart_screen_title_skillslot_bobe, R.drawable.img_heart_illust_bobe, 171, 32),
            StoreRightSkillSlot(getString(R.string.heart_screen_label_skillslot_lamama), R.string.heart_screen_title_skillslot_lamama, R.drawable.img_heart_illust_lamama),
            StoreLeftSkillSlot(getString(R.string.heart_screen_label_skillslot_leafy), R.string.heart_screen_title_skillslot_leafy, R.drawable.img_heart_illust_leafy, 114, 32)
        ).apply {
            if (AppPreferences.getLanguage() != Language.Japan) {
                add(StoreLeftSkillSlot(getString(R.string.heart_screen_label_skillslot_mingming), R.string.heart_screen_title_skillslot_mingming, R.drawable.img_heart_illust_mingming, 220, 0))
            }
            add(StoreRightSkillSlot(getString(R.string.heart_screen_label_skillslot_scarlet), R.string.heart_screen_title_skillslot_scarlet, R.drawable.img_heart_illust_scarlet))
        }
    }


    private fun observeStoreUpdates(): Observable<Boolean> {
        // Emits only the first login state the session reports and then completes, delivered on
        // the main thread so the callers can start activities and dialogs.
        return AppSession.observeLogin().take(1).observeOn(AndroidSchedulers.mainThread())
    }

    private fun launchPurchase(product: StoreProduct) {
        // While a purchase is running, further clicks do nothing, not even the click log.
        if (viewModel.isPurchasing.get()) return

        EventTracker.logPurchaseClick(
            product = product,
            screenSlotName = storeReferral,
            experimentABTestName = viewModel.abTestName.get(),
            experimentABTestGroup = viewModel.abTestGroup.get(),
            experimentInfoExperiment = viewModel.experimentInfo.get(),
            screenSlotExperiment = viewModel.screenSlotExperiment.get()
        )

        // With no activity attached nothing is launched; each billing result stores the selected
        // product and its details for onConsumePurchase.
        activity?.let { activity ->
            RxUtil.subscribeOnNext(viewModel.purchase(PurchaseProductParam(activity, product.productId, product.isSubscription))) { billingResult ->
                viewModel.selectedProduct.set(product)
                this.billingResult = billingResult
            }
        }
    }


    private fun requestStoreItems() {
        // Passes the product group plus the optional price and package filters read from the
        // arguments.
        viewModel.fetchProducts(GetProductsParam(productGroup, tryPurchasedPrice, packageSeq))
    }

    private fun showCouponDialogFor(type: String) {
        CouponDialog.show(activity, parentFragmentManager, type, couponDataHolder)
    }

    private fun showGuideDialog() {
        GuideDialog.show(activity, parentFragmentManager)
    }

    private fun showProductList(products: List<StoreProduct>) {
        binding.productBottomView.setListeners(this, this)
        binding.productBottomView.setProduct(products)
    }

    private fun showMembershipPopup(popup: StoreMembershipPopup?, product: StoreProduct?) {
        // Shows the membership dialog only when popup, product and the product's timer info are
        // all present; a missing timer info returns from the method.
        if (popup != null && product != null) MembershipDialog.show(parentFragmentManager, popup, product, product.timerInfo ?: return, this)
    }

    override fun onConsumePurchase(product: StoreProduct) {
        // Acts once per requested purchase: subscriptions and goods leave the flag set and log
        // nothing here, while a heart product clears it and logs the purchase.
        if (!viewModel.purchaseRequested.get()) return

        val isSubscription = product?.isSubscription == true

        if (isSubscription || product?.goods != null) return

        viewModel.purchaseRequested.set(false)

        // The item is null when no product details were stored.
        EventTracker.logPurchase(
            billingResult?.let { createPurchaseItem(it) },
            "coin_screen",
            storeReferral,
            viewModel.abTestName.get(),
            viewModel.abTestGroup.get(),
            viewModel.experimentInfo.get(),
            viewModel.screenSlotExperiment.get(),
        )

        if ("chat" == storeReferral) activity?.finish()
    }

    private fun createPurchaseItem(purchase: ProductDetails): PurchaseItem {
        return object : PurchaseItem {
            override var isRecommended: Boolean = false
            /**
             * Heart count of the selected product, or -1 when none is selected.
             */
            override val heartNumber: Int = viewModel.selectedProduct.get()?.quantity ?: -1
            override var isLoaded: Boolean = true
            override var productId: String = purchase.productId
            override var productName: String = viewModel.selectedProduct.get()?.productName ?: "unknown"
            override var currency: Currency = Currency.getInstance(purchase.getCurrencyCode())
            /**
             * Billing prices come in micros: 3,300,000,000 micros becomes 3300.0.
             */
            override var price: Double = purchase.getPriceMicros()!!.toDouble() / 1_000_000.0
        }
    }


    private fun initializeRecyclerView() {
        val inflater = LayoutInflater.from(requireContext())

        val storeAdapter = MultiTypeAdapter.Builder()
            .setViewTypeMapper {
                // Each item class maps to a view type number that one of the creators below
                // handles: a StoreTerms item gives 10 and a TermsViewHolder, and any unmapped item
                // gives 1, an empty stub.
                when (it) {
                    is StoreProductId -> 3
                    is StoreSubscriptionId -> 7
                    is StoreTimerProductId -> 4
                    is StoreSkillSlotHeader -> 0
                    is StoreLeftSkillSlot -> 5
                    is StoreRightSkillSlot -> 6
                    is StoreProductHeader -> 8
                    is StoreGoodsProductId -> 9
                    is StoreTerms -> 10
                    else -> 1
                }
            }
            .addCreator(ViewHolderCreator(3) { parent -> ProductViewHolder(StoreHeartItemBinding.inflate(inflater, parent, false), this) })
            .addCreator(ViewHolderCreator(4) { parent -> TimerProductViewHolder(StoreHeartTimerBinding.inflate(inflater, parent, false), this, this) })
            .addCreator(ViewHolderCreator(7) { parent -> SubscriptionViewHolder(StoreSubscriptionItemBinding.inflate(inflater, parent, false), this, this) })
            .addCreator(ViewHolderCreator(5) { parent -> StoreSkillSlotViewHolder(inflater.inflate(R.layout.skillslot_item_left, parent, false)) })
            .addCreator(ViewHolderCreator(6) { parent -> StoreSkillSlotViewHolder(inflater.inflate(R.layout.skillslot_item_right, parent, false)) })
            .addCreator(ViewHolderCreator(0) { parent -> StoreSkillSlotHeaderViewHolder(inflater.inflate(R.layout.skillslot_header, parent, false)) })
            .addCreator(ViewHolderCreator(1) { parent -> StoreEmptyViewHolder(inflater.inflate(R.layout.empty_stub, parent, false)) })
            .addCreator(ViewHolderCreator(8) { parent -> CouponViewHolder(couponDataHolder, this, StoreHeaderItemBinding.inflate(inflater, parent, false)) })
            .addCreator(ViewHolderCreator(9) { parent -> GoodsViewHolder(StoreGoodsProductItemBinding.inflate(inflater, parent, false), this, this) })
            .addCreator(ViewHolderCreator(10) { parent -> TermsViewHolder(StoreTermsItemBinding.inflate(inflater, parent, false)) })
            .setDiffCallback(StoreItem.DIFF)
            .build()

        binding.recyclerView.adapter = storeAdapter
        // The page binding hands lists to list adapters only; this adapter takes them here.
        viewModel.goodsList.observe(viewLifecycleOwner) { storeAdapter.setItems(it) }

        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                // Keeps a focused child from scrolling the list
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean { return false }
            }
    }

    /**
     * Formats the string resource with the given arguments and shows it as a long toast.
     */
    override fun showFormattedMessage(redId: Int, vararg formatArgs: Any?) {
        showToast(getString(redId, *formatArgs))
    }

    /**
     * Opens the coupon popup logged as "click_icon", then sends the holder a CheckNotSendedCoupon
     * whose second flag is false, where the couponIssued path sends true.
     */
    override fun onCouponClick() {
        showCouponDialogFor("click_icon")
        couponDataHolder.sendCheckNotSendedCoupon(CheckNotSendedCoupon(true, false))
    }

    override fun openCouponList() {
        showCouponDialogFor("coupon_list")
    }

    override fun onProductSelected(productId: String) {
        viewModel.selectProduct(productId)
    }

    override fun onRefresh() {
        requestStoreItems()
    }

    override fun onProductPurchased(product: StoreProduct) {
        destroyDisposables.clear()
        // Clearing first drops a login check still pending from an earlier click, so only the
        // latest product acts; logged-out users are sent to sign-up instead.
        destroyDisposables += RxUtil.subscribeOnNext(observeStoreUpdates()) { isLoggedIn ->
            if (isLoggedIn) launchPurchase(product) else SignupActivity.start(activity, getString(R.string.common_toast_plz_login), PurchaseEvent.HeartStore.value)
        }
    }

    override fun onProductSelected(product: StoreProduct) {
        // Same single-pending-check rule as onProductPurchased.
        destroyDisposables.clear()
        destroyDisposables += RxUtil.subscribeOnNext(observeStoreUpdates()) { isLoggedIn ->
            if (isLoggedIn) {
                EventTracker.logSubscribeClick(product)
                SubscriptionDialog.show(parentFragmentManager, product, this)
            } else SignupActivity.launch(activity, getString(R.string.common_toast_plz_login), PurchaseEvent.HeartStore.value)
        }
    }

    override fun onGoodsClick(item: StoreProduct?) {
        // A null item is ignored; goods skip the login check and go straight to launchPurchase.
        if (item == null) return
        launchPurchase(item)
    }

    override fun onComplete() {
    }

    override fun openLink(link: String) {
        activity?.let { ChatUtils.openLink(it, link) }
    }

    override fun onResult(storeUrl: String, hasApp: Boolean) {
        // With the app present the store link opens through ACTION_VIEW; otherwise a short toast
        // is shown instead.
        if (hasApp) activity?.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(storeUrl) })
        else ToastUtil.show(activity, R.string.heart_screen_toast_goods_prepare, Toast.LENGTH_SHORT)
    }

    /**
     * The products are requested again when a timer runs out.
     */
    override fun onTimeout() {
        requestStoreItems()
    }

    override fun onTimeoutMessage(message: String) {
        showToast(message)
        requestStoreItems()
    }

    override fun onFail(msg: String) {
        activity?.handleActivityError(msg)
    }

    override fun showToast(message: String) {
        ToastUtil.show(context, message, Toast.LENGTH_LONG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // An OK result for request 999 requests the products again; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) requestStoreItems()
    }

    override fun onDestroy() {
        // Unlike clear in onPause, dispose also disposes anything added to these three afterwards,
        // so no listener can be added after destroy.
        super.onDestroy()
        viewModel.clear()
        destroyDisposables.dispose()
        resumeDisposables.dispose()
        pauseDisposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear keeps the containers usable so onResume can add new listeners; without it each
        // resume would stack one more listener.
        resumeDisposables.clear()
        pauseDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()

        // The inset from the bus becomes the list's bottom padding only while the view model asks
        // for it and hasn't applied one yet; the other paddings are kept.
        resumeDisposables += RxUtil.subscribeOnNext(RxBus.listen(BusEvent.BottomPadding::class.java).observeOn(AndroidSchedulers.mainThread())) { event ->
            if (viewModel.shouldApplyBottomInset.get() && !viewModel.isBottomInsetApplied.get()) {
                binding.recyclerView.run { setPadding(paddingLeft, paddingTop, paddingRight, event.bottomInset) }
            }
        }
        // While the screen is resumed, a store refresh event reloads the products through the view
        // model.
        pauseDisposables += RxUtil.subscribeOnNext(RxBus.listen(BusEvent.StoreRefresh::class.java).observeOn(AndroidSchedulers.mainThread())) {
            viewModel.reloadProducts()
        }

        // Logs one store view per resume with the account's current heart info; take(1) ends the
        // subscription after the first account.
        RxUtil.subscribeOnNext(AppSession.observeAccount().take(1)) { account ->
            EventTracker.logStoreView(productGroup, account.heartInfo, storeReferral)
        }

        // Experiments arrive as a map; only its values are logged, as a list.
        val mapToList = { map: Map<*, *> -> ArrayList(map.values) }
        RxUtil.subscribeOnNext(AppSession.observeExperiments().take(1).map(mapToList)) { experiments ->
            ExperimentTracker.logExperiments(experiments, storeReferral)
        }
    }

    override fun onStart() {
        super.onStart()
        // On the main screen the store loads only when the heart tab was the last one shown.
        if (AppPreferences.getLastTabPosition() == MainTab.HEART.position) {
            viewModel.loadUserInfo()
            requestStoreItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets the view model before initialize and the first user load run.
        binding.setVariable(BR.viewModel, viewModel)
        viewModel.initialize()
        viewModel.loadUserInfo()

        // Inside StoreActivity the products load right away, without waiting for the tab check in
        // onStart.
        if (activity is StoreActivity) requestStoreItems()

        viewModel.membershipPopup.observe(viewLifecycleOwner, EventObserver { (popup, product) ->
            showMembershipPopup(popup, product)
        })

        // A new coupon opens the popup logged as "purchase", publishes the coupon for it, sends a
        // CheckNotSendedCoupon with both flags true and requests the products again.
        viewModel.couponIssued.observe(viewLifecycleOwner) { coupon ->
            showCouponDialogFor("purchase")
            couponDataHolder.publishCouponInfo(coupon)
            couponDataHolder.sendCheckNotSendedCoupon(CheckNotSendedCoupon(true, true))
            requestStoreItems()
        }

        // The guide dialog opens and the products are requested again.
        viewModel.guideEvent.observe(viewLifecycleOwner) {
            showGuideDialog()
            requestStoreItems()
        }

        // An empty list leaves the bottom product view as it was.
        viewModel.products.observe(viewLifecycleOwner) { products ->
            if (products.isNotEmpty()) showProductList(products)
        }

        // The list adapter is built last and fed from goodsList.
        initializeRecyclerView()
    }

    companion object {
        /**
         * The defaults of 0 reach the fragment as no price and no package, since those getters
         * keep only positive numbers.
         */
        fun newInstance(referral: String, tryPurchasedPrice: Int = 0, packageSeq: Int = 0) = HeartStoreFragment().apply {
            arguments = bundleOf(
                "storeReferral" to referral,
                "tryPurchasedPrice" to tryPurchasedPrice,
                "packageSeq" to packageSeq
            )
        }
    }
}
