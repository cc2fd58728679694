/*
 * Shows the package store page in a WebView and lets that page's JavaScript start a package
 * purchase. onCreate picks the page URL from the packageSeq extra. purchasePackage reads the
 * current login state once and sends logged-out users to signup. For logged-in users it buys the
 * package on an io thread, then updates the session's heart info, may show a membership payback
 * and offers a link to PurchasePackagesActivity. The loading flag on viewModel blocks a second
 * purchase while one is running, and the subscription is kept in disposables, which onDestroy
 * disposes. The companion builds the intent, directly or from a deep link path, adding the extra
 * only for a positive seq.
 */
package com.evnetra.hellobot.package_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.common.util.createAppDialog
import app.config.AppConfig
import app.databinding.ActivityPackageWebBinding
import app.imagetext.PurchaseClickHandler
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.package_product.model.response.PurchasePackageResponse
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.custom.toIntOrDefault
import com.evnetra.hellobot.web.BaseWebActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import network.FallbackApiErrorObserver
import network.handleActivityError
import purchase.PackageProductRepository
import session.AppSession
import analytics.RelationAnalytics

class PackageWebActivity : BaseWebActivity() {

    /**
     * Its loading flag is the in-flight guard for purchasePackage, and the same object is handed
     * to the layout binding and to BaseWebActivity.
     */
    private val viewModel = PurchaseClickHandler(this)

    override val webView: WebView by lazy {
        (getBinding() as ActivityPackageWebBinding).toolbar.webView
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_package_web
    }

    override fun getViewModel() = viewModel

    /**
     * Reads -1 when there is no intent or no extra; createIntent never stores a value of 0 or
     * below.
     */
    private val packageSeq by lazy {
        intent?.getIntExtra(INTENT_EXTRA_PACKAGE_SEQ, -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getBinding() as ActivityPackageWebBinding).setViewModel(viewModel)

        // For example, packageSeq 12 loads packagesUrl followed by "/12", while -1 loads the
        // package list at packagesUrl itself.
        val url = if (packageSeq > 0) {
            "${AppConfig.packagesUrl}/${packageSeq}"
        } else {
            AppConfig.packagesUrl
        }
        webView?.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a purchase still in flight so its callbacks no longer touch this destroyed
        // activity.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        RelationAnalytics.trackPageView()
    }

    /**
     * Android calls JavaScript interface methods on a background thread, which is why the chain
     * switches to the main thread before it touches the UI.
     */
    @JavascriptInterface
    fun purchasePackage(packageSeq: Int) {
        // The click is tracked even when the call is ignored because a purchase is already
        // loading.
        RelationAnalytics.trackPurchaseClick(packageSeq)
        if (viewModel.loading.get()) {
            return
        }

        viewModel.loading.set(true)
        // take(1) uses only the login state at click time, so logging in later does not resume
        // this purchase.
        disposables += AppSession.instance.observeLogin()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The flag is cleared here because filter drops false; the stream then ends empty,
                // and firstOrError turns that into an error delivered to onError.
                if (!it) {
                    viewModel.loading.set(false)
                    SignupActivity.start(
                        this,
                        getString(R.string.premium_skill_pay_popup_toast_is_enabled_after_login),
                        "try_purchase_package"
                    )
                }
            }
            // only a logged-in user goes on to the purchase
            .filter { it }
            .observeOn(Schedulers.io())
            .flatMapSingle {
                // Uses the packageSeq passed in from JavaScript, not the one from the intent.
                repository.purchasePackage2(packageSeq)
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<PurchasePackageResponse>() {
                override fun onSuccess(result: PurchasePackageResponse) {
                    viewModel.loading.set(false)

                    RelationAnalytics.trackPurchase(packageSeq, result)
                    // Stores the heart info returned by the purchase in the session account.
                    AppSession.instance.updateAccount {
                        it.updateHeartInfo(result.heartInfo)
                    }

                    // A payback appears only for a membership reward. A null amount returns from
                    // onSuccess, so the success dialog below is not shown either.
                    if (result.payback != null && result.payback?.isMemberShipReward == true) {
                        val quantity = result.payback?.paybackAmount ?: return
                        (getBinding() as ActivityPackageWebBinding).heartPaybackView.showPayback(quantity)

                        // Here packageSeq is the activity's intent value, which can differ from
                        // the purchased package passed in from JavaScript.
                        RelationAnalytics.trackMembershipPayback(
                            quantity = quantity,
                            paidHeartInfo = result.heartInfo,
                            packageSeq = this@PackageWebActivity.packageSeq,
                            packageTitle = result.packageTitle,
                            packagePrice = result.packagePrice
                        )
                    }

                    // Nothing is shown if createAppDialog returns null. The dialog cannot be
                    // cancelled, so it closes only through its close button or the button that
                    // opens the purchased packages list.
                    createAppDialog(
                        activity = this@PackageWebActivity,
                        title = result.packageTitle,
                        content = getString(R.string.package_popup_description_purchase_success),
                        cancelTitle = getString(R.string.common_label_close),
                        isCancelable = false
                    )?.apply {
                        setPositiveButton(R.string.package_popup_button_view_purchases) { _, _ ->
                            PurchasePackagesActivity.start(this@PackageWebActivity)
                        }
                        show()
                    }
                }

                override fun showError(error: String) {
                    handlePurchaseError(packageSeq, error)
                }

                // Clears the flag on every failure, including the empty stream left by a
                // logged-out user.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    viewModel.loading.set(false)
                }
            })
    }

    /**
     * Only code PP001 sends the user to the store with this package as productSeq. Other codes get
     * only what handleActivityError does.
     */
    fun handlePurchaseError(packageSeq: Int, error: String) {
        val errorCode = handleActivityError(error)

        if (errorCode == "PP001") {
            StoreActivity.start(
                activity = this,
                entry = "try_purchase_package",
                productSeq = packageSeq
            )
        }
    }

    private val repository = PackageProductRepository()

    private val disposables = CompositeDisposable()

    companion object {
        private const val INTENT_EXTRA_PACKAGE_SEQ = "packageSeq"

        // The default of -1 opens the package list page.
        fun start(activity: Activity, packageSeq: Int = -1) {
            val intent = createIntent(activity, packageSeq)
            activity.startActivity(intent)
        }

        private fun createIntent(context: Context, packageSeq: Int): Intent {
            val intent = Intent(context, PackageWebActivity::class.java).apply {
                // Leaving out a non-positive seq makes packageSeq in the new activity read -1.
                if (packageSeq > 0) {
                    putExtra(INTENT_EXTRA_PACKAGE_SEQ, packageSeq)
                }
            }
            return intent
        }

        fun createIntentFromDeepLink(
            context: Context,
            deepLinkUri: Uri
        ): Intent {

            // Every slash is removed before parsing. "/42" becomes 42, "/4/2" also becomes 42, and
            // "/abc" or a null path gives -1, which opens the list page.
            val packageSeq = deepLinkUri.path?.replace("/".toRegex(), "")
                ?.toIntOrDefault(-1)
                ?: -1

            return createIntent(context, packageSeq)
        }
    }
}
