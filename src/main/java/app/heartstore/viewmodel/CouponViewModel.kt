/*
 * Holds the heart store's coupon header state for data binding. loadTabs fetches the coupon tabs
 * and publishes the list twice, as plain LiveData and wrapped in an Event. loadAccountAndCoupons
 * keeps gauge and totalHeart in step with the cached account, and it follows the coupon data
 * holder's subjects only in the bottom view layout. Each subscription goes into disposables, so it
 * lasts as long as the view model does, and clicks go out through the CouponListener.
 */
package app.heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CouponApi
import cache.AccountCacheStore
import app.base.DisposableViewModelBase
import app.common.util.observeField
import app.common.util.subscribeObservable
import app.config.AppConfig
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.GoodsViewType
import network.FallbackApiErrorObserver
import com.evnetra.hellobot.user.model.Account
import app.ui.lifecycle.Event
import app.store.CouponListener
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers

class CouponViewModel(
    private val cache: AccountCacheStore,
    private val api: CouponApi,
    private val couponDataHolder: CouponDataHolder,
    private val listener: CouponListener
) : DisposableViewModelBase() {

    val gauge = ObservableInt()
    val totalHeart = ObservableInt()
    val couponTotal = ObservableInt()
    val hasCoupon = ObservableBoolean()
    val couponCount = ObservableInt()

    private val tabsSource = MutableLiveData<ArrayList<CouponTab>>()
    val tabsLive: LiveData<ArrayList<CouponTab>> = tabsSource

    private val tabWrapperSource = MutableLiveData<Event<ArrayList<CouponTab>>>()
    val tabWrapperLive: LiveData<Event<ArrayList<CouponTab>>> = tabWrapperSource

    /**
     * Kept private; the observer set up in init mirrors it into couponNotice, and a null coupon
     * turns the notice off.
     */
    private val couponSource = ObservableField<CheckNotSendedCoupon>()

    val couponNotice = ObservableBoolean(false)

    /**
     * The view type is read once when the view model is built, so isBottomView does not change
     * during its life.
     */
    private val viewType: GoodsViewType = AppConfig.getGoodsViewType()

    val isBottomView: Boolean = viewType == GoodsViewType.Bottom

    init {
        couponSource.observeField {
            val coupon = it.get()
            couponNotice.set(coupon?.isCouponNotice ?: false)
        }
    }

    fun onCouponClick() {
        // When the count is 0, the click is dropped and the listener is not called.
        if (couponCount.get() > 0) {
            listener.onCouponClick()
        }
    }

    fun openCouponList() {
        listener.openCouponList()
    }

    fun loadTabs() {
        disposables += api.getCouponTabs().subscribeWith(object : FallbackApiErrorObserver<ArrayList<CouponTab>>() {
            override fun onSuccess(tabs: ArrayList<CouponTab>) {
                // The binding shows the tab strip for more than one tab.
                couponTotal.set(tabs.size)
                tabsSource.setValue(tabs)
                // Same list as tabsLive, wrapped in an Event for observers of tabWrapperLive.
                tabWrapperSource.setValue(Event(tabs))
            }

            override fun showError(error: String) {
                api.getErrorHandler().showError(error)
            }
        })
    }

    fun loadAccountAndCoupons() {
        disposables += cache.observeAccount()
            .observeOn(AppSchedulers.mainThread())
            .subscribeObservable { account: Account ->
                gauge.set(account.gauge)
                totalHeart.set(account.totalHeart)
            }

        // Outside the bottom view layout, couponSource and couponCount are never set here; each
        // call to this method adds new subscriptions without ending the earlier ones.
        if (isBottomView) {
            disposables += couponDataHolder.checkNotSendedCouponSubject
                .subscribe { coupon ->
                    couponSource.set(coupon)
                }

            disposables += couponDataHolder.couponInfoSubject
                .subscribe { info ->
                    couponCount.set(info.couponCount)
                }
        }
    }
}
