/*
 * A dialog offering a membership purchase: the companion puts the popup, product and timer data
 * into its arguments, and onViewCreated passes them to a StoreViewModel bound to the layout.
 * Tapping a product checks the login state once, then either starts a purchase or opens sign-up.
 * Closing, a confirmed membership update, a successful result for request 999, the timer running
 * out and a charge event all end by dismissing every MembershipDialog in the fragment manager,
 * most of them after telling the listener it is complete.
 */
package app.heartstore.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentManager
import analytics.PurchaseEvent
import analytics.RelationAnalytics
import app.base.BindingFragment
import app.billing2.BillingManager2
import app.common.util.RxUtil
import app.common.util.observeChange
import failure.FailHandler
import app.ui.lifecycle.EventObserver
import app.heartstore.HeartStoreRepository
import app.push2.TimeoutListener
import session.AppSession
import app.store.StoreListener
import app.store.StoreMembershipListener
import billing.param.PurchaseProductParam
import com.evnetra.hellobot.R
import app.databinding.DialogSubscriptionMembershipBinding
import com.evnetra.hellobot.heart_store.model.StoreMembershipPopup
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.heart_store.model.StoreTimerInfo
import com.evnetra.hellobot.user.SignupActivity
import heart.charge.StoreViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.handleActivityError

class MembershipDialog : BindingFragment<DialogSubscriptionMembershipBinding, StoreViewModel>(DialogSubscriptionMembershipBinding::inflate), FailHandler, StoreMembershipListener, TimeoutListener {

    var listener: StoreListener? = null
    private var billingClient: com.android.billingclient.api.ProductDetails? = null
    /**
     * Built on first access, after init has assigned adapter, which the view model needs.
     */
    override val viewModel by lazy { StoreViewModel(AppSession.instance, adapter, BillingManager2, this) }

    private val adapter: HeartStoreRepository
    /**
     * Read from the arguments that newInstance sets; null when the dialog was created some other
     * way.
     */
    private val membershipData by lazy { arguments?.getParcelable<StoreMembershipPopup>("membership_data") }
    private val storeProductData by lazy { arguments?.getParcelable<StoreProduct>("store_product_data") }
    private val timerInfoData by lazy { arguments?.getParcelable<StoreTimerInfo>("timer_info") }

    private val disposables = CompositeDisposable()

    init {
        adapter = HeartStoreRepository(AppSession.instance, this)
    }

    private fun dismissAllDialogs() {
        // Closes every MembershipDialog in the manager, not just this one, and allowing state loss
        // lets it run after the state has been saved.
        fragmentManager?.fragments?.filterIsInstance<MembershipDialog>()?.forEach { it.dismissAllowingStateLoss() }
    }

    private fun completeAndDismiss() {
        listener?.onComplete()
        dismissAllDialogs()
    }

    /**
     * Takes only the first login state and delivers it on the scheduler from AndroidSchedulers.mainThread().
     */
    private fun createTimerStream(): Observable<Boolean> {
        return AppSession.instance.observeLogin().take(1L).observeOn(AndroidSchedulers.mainThread())
    }

    override fun onProductSelected(id: String) {
        // Taps are ignored while a purchase is in progress, and also when the fragment is no
        // longer attached to an activity.
        if (viewModel.isPurchasing.get()) return
        val activity = activity ?: return
        RelationAnalytics.instance.logMembershipClick(membershipData, storeProductData)
        // Drops any login check that is still pending, so repeated taps never start more than one.
        disposables.clear()
        disposables += RxUtil.subscribeObservable(createTimerStream()) { isLogin ->
            if (isLogin) {
                // The third argument of PurchaseProductParam is true; on success the product from
                // the arguments is marked selected and the returned ProductDetails is kept.
                RxUtil.subscribeObservable(viewModel.purchase(PurchaseProductParam(activity, id, true))) {
                    viewModel.selectedProduct.set(storeProductData)
                    billingClient = it
                }
            } else {
                SignupActivity.start(activity = activity, message = getString(R.string.common_toast_plz_login), referrer = PurchaseEvent.HeartStore.value)
            }
        }
    }

    override fun onDialogClosed() {
        completeAndDismiss()
    }

    override fun showToast(message: String?) {
        activity?.handleActivityError(message)
    }

    override fun onFail(msg: String) = showToast(msg)

    /** The offer's countdown ran out: the popup closes. */
    override fun onTimeout() = dismissAllDialogs()

    override fun onMembershipUpdated(storeProduct: StoreProduct?) {
        // Only a membership update that follows a purchase request closes the dialog; the flag is
        // then reset so later updates are ignored.
        if (!viewModel.purchaseRequested.get()) return
        completeAndDismiss()
        viewModel.purchaseRequested.set(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with RESULT_OK for request code 999 finishes the flow.
        if (resultCode != Activity.RESULT_OK || requestCode != 999) return
        completeAndDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is cleared first, then this dialog's own subscriptions are disposed.
        viewModel.clear()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.membership = viewModel
        binding.priceText.movementMethod = LinkMovementMethod.getInstance()
        binding.timer.setTimeoutListener(this)

        viewModel.applyMembershipPopup(membershipData, timerInfoData)

        viewModel.isPurchasing observeChange {
            // The dialog cannot be cancelled while a purchase runs, and becomes cancelable again
            // once it ends.
            isCancelable = !it.get()
        }

        viewModel.chargeEvent.observe(viewLifecycleOwner, EventObserver {
            // A charge event dismisses the dialogs without calling the listener.
            dismissAllDialogs()
        })
    }

    companion object {
        fun newInstance(membershipData: StoreMembershipPopup, storeProduct: StoreProduct, timerInfo: StoreTimerInfo, listener: StoreListener): MembershipDialog {
            return MembershipDialog().also {
                // The open event is logged when the instance is built, before it is shown.
                RelationAnalytics.instance.logMembershipOpen(membershipData, storeProduct)
                it.listener = listener
                it.arguments = Bundle().apply {
                    putParcelable("membership_data", membershipData)
                    putParcelable("store_product_data", storeProduct)
                    putParcelable("timer_info", timerInfo)
                }
            }
        }

        fun show(fragmentManager: FragmentManager, membershipPopup: StoreMembershipPopup, toreProduct: StoreProduct, timerInfo: StoreTimerInfo, listener: StoreListener) {
            // Shown under the tag "SUBSCRIPTION_MEMBERSHIP".
            newInstance(membershipPopup, toreProduct, timerInfo, listener).show(fragmentManager, "SUBSCRIPTION_MEMBERSHIP")
        }
    }
}
