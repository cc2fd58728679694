/*
 * Drives the heart store's coupon popup. observeCoupon copies each coupon from CouponDataHolder's
 * couponInfoSubject into couponInfoMutable, so it must run first: requestCode and the cancel log
 * both read that value and do nothing without it. requestCode sends the coupon to a phone number
 * through HeartStoreRepository. On success it fires sendCompleted and resets the holder to an
 * empty CouponInfo with no unsent coupon. One-shot LiveData Events carry cues to the view, and
 * setButtonEnabled is a static helper that gates the send button.
 */
package heartstore.viewmodel

import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.base.DisposableViewModelBase
import app.common.util.escapePercent
import app.common.util.isFourDigits
import app.common.util.isThreeDigits
import app.config.AppConfig
import app.ui.lifecycle.Event
import app.heartstore.HeartStoreRepository
import app.rx.addTo
import schedulers.AppSchedulers
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.CouponInfo
import network.ErrorSubscriber

class CouponViewModel(
    private val api: HeartStoreRepository,
    private val couponDataHolder: CouponDataHolder?
) : DisposableViewModelBase() {

    /**
     * Read once when the view model is built; if the config has no popup info, the four texts
     * below stay null.
     */
    private val popupInfo = AppConfig.getGoodsCouponPopupInfo()

    val title = popupInfo?.title
    val privacyPolicyText = popupInfo?.privacyPolicyAgreeText?.escapePercent()
    val thirdPartyAgreeText = popupInfo?.privacyRegisterThirdPartyAgreeText?.escapePercent()
    val bottomGuide = popupInfo?.bottomGuide

    private val _info = MutableLiveData<Event<Unit>>()
    val info: LiveData<Event<Unit>> = _info

    private val _number = MutableLiveData<Event<String>>()
    val number: LiveData<Event<String>> = _number

    private val _sendCompleted = MutableLiveData<Event<Unit>>()
    val sendCompleted: LiveData<Event<Unit>> = _sendCompleted

    private val _expired = MutableLiveData<Event<Boolean>>()
    val expired: LiveData<Event<Boolean>> = _expired

    val couponInfoMutable = MutableLiveData<CouponInfo>()
    val errorMutable = MutableLiveData<String>()
    val noticeMutable = MutableLiveData<String>()
    val guideMutable = MutableLiveData<String>()
    val loadingMutable = MutableLiveData<Boolean>()
    val closeMutable = MutableLiveData<Boolean>()

    fun onCancel() {
        _info.value = Event(Unit)
        // The info event fires even when no coupon is loaded; only the analytics log needs one.
        val info = couponInfoMutable.value ?: return
        Analytics.RelationAnalytics.logCouponPopupAction(info, "cancel")
    }

    fun setNumber(couponNumber: String) {
        _number.value = Event(couponNumber)
    }

    fun updateExpired() {
        val info = couponInfoMutable.value
        // With no coupon loaded yet, the coupon counts as not expired.
        _expired.value = Event(info?.let { it.isExpired() } ?: false)
    }

    fun requestCode(phoneNumber: String) {
        // Without a loaded coupon nothing is sent; the coupon captured here is the one the success
        // log reports.
        val info = couponInfoMutable.value ?: return
        val disposable = api.sendCouponsToPhone(phoneNumber)
            .subscribeOn(AppSchedulers.scheduler())
            .subscribeWith(object : ErrorSubscriber() {
                override fun showError(error: String) {
                    // A failure goes only to the repository's fail handler; no LiveData of this
                    // view model changes.
                    api.getFailHandler().handleError(error)
                }

                override fun onComplete() {
                    _sendCompleted.value = Event(Unit)
                    // The holder hears that no coupon is left unsent, and its coupon is replaced
                    // by an empty CouponInfo, which observeCoupon then copies back into
                    // couponInfoMutable.
                    couponDataHolder?.sendCheckNotSendedCoupon(CheckNotSendedCoupon(false))
                    couponDataHolder?.publishCouponInfo(CouponInfo())
                    Analytics.RelationAnalytics.logCouponPopupAction(info, "OK")
                }
            })
        // Added to the base class's disposables along with its other subscriptions.
        disposables.addTo(disposable)
    }

    fun observeCoupon() {
        couponDataHolder?.couponInfoSubject?.subscribe { couponInfoMutable.value = it }
    }

    companion object {
        @JvmStatic
        fun setButtonEnabled(
            button: Button,
            isVoucher: Boolean,
            validated: Boolean,
            couponNumber: String?,
            thirdPartyText: String?,
            privacyText: String?
        ) {

            // All five checks must pass; a null couponNumber or text makes its `== true` false, so
            // the button stays disabled.
            button.isEnabled = isVoucher &&
                    validated &&
                    couponNumber?.isThreeDigits() == true &&
                    thirdPartyText?.isFourDigits() == true &&
                    privacyText?.isFourDigits() == true
        }
    }
}
