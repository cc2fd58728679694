/*
 * Feeds the store header: the heart total from the account cache for every layout, and, in the
 * bottom goods layout only, the coupon count and the coupon notice flag from the coupon holder.
 * observeAll wires these subscriptions into the base's disposables, while the init block derives
 * couponNotice from the latest coupon check.
 */
package heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import cache.AccountCacheStore
import app.common.util.RxUtil
import app.common.util.observe
import app.config.AppConfig
import app.listener.HeaderListener
import app.rx.addTo
import schedulers.AppSchedulers
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.GoodsViewType

class HeartStoreHeaderViewModel(
    private val cache: AccountCacheStore,
    private val couponDataHolder: CouponDataHolder,
    private val listener: HeaderListener
) : DisposableViewModelBase() {

    val totalHeart = ObservableInt()
    val couponCount = ObservableInt()
    private val checkNotSendedCoupon = ObservableField<CheckNotSendedCoupon>()
    val couponNotice = ObservableBoolean(false)
    private val goodsViewType = AppConfig.getGoodsViewType()
    /**
     * Fixed at construction from AppConfig, so a layout change takes effect only in a new view
     * model.
     */
    val isBottomType = goodsViewType == GoodsViewType.Bottom

    init {
        // couponNotice mirrors the latest CheckNotSendedCoupon and is false while none is set.
        observe(checkNotSendedCoupon) {
            couponNotice.set(it.get()?.isCouponNotice ?: false)
        }
    }

    fun onCloseClicked() {
        // Close goes straight to the header listener; the view model keeps no state for it.
        listener.onClose()
    }

    fun observeAll() {
        // Heart totals are observed for every layout, unlike the coupon streams below.
        val disposable1 = cache.observeAccount()
            .observeOn(AppSchedulers.scheduler())
            .let {
                // Each account emission sets only totalHeart; the rest of the account is ignored
                // here.
                RxUtil.subscribeObservable(it) { accountData ->
                    totalHeart.set(accountData.totalHeart)
                }
            }
        disposables.addTo(disposable1)

        // Coupon state is only shown when goods are listed at the bottom
        if (isBottomType) {
            // Both coupon subscriptions are tied to disposables. Calling observeAll again adds
            // duplicate subscriptions.
            val disposable2 = couponDataHolder.checkNotSendedCouponSubject.subscribe { checkNotSendedCoupon ->
                this.checkNotSendedCoupon.set(checkNotSendedCoupon)
            }
            disposables.addTo(disposable2)

            // couponCount follows only the count of each coupon info; these subjects are
            // subscribed without observeOn, so the callbacks run on whatever thread emits.
            val disposable3 = couponDataHolder.couponInfoSubject.subscribe { couponInfo ->
                couponCount.set(couponInfo.couponCount)
            }
            disposables.addTo(disposable3)
        }
    }
}
