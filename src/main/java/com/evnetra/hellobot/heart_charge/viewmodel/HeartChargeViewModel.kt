/*
 * Holds the free charge screen's state: the gauge value, loading, the hearts last charged, the
 * last error and which charge buttons are enabled or shown. charge asks the server for the gauge.
 * On success it updates the gauge, chargeability, and the account's heart info and gauge in
 * AppSession, then the charged count the fragment observes. Every station button leads to the same
 * charge call, and only one request runs at a time.
 */
package com.evnetra.hellobot.heart_charge.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart_charge.model.AdPlatform
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import network.ChatRepository
import org.json.JSONObject
import session.AppSession
import vellezo.core.Vellezo

/**
 * The free charge: each charge fills the gauge on the server (PUT v1/gauges); a full gauge turns
 * into hearts there, which reach the account and the balance shown.
 */
class HeartChargeViewModel : ViewModel() {

    /**
     * Set from the server's answer before charged is published, so an observer of charged reads
     * the new value.
     */
    val gauge = ObservableInt()

    /**
     * Starts false so the first charge is not blocked.
     */
    private val loadingSource = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingSource

    private val chargedSource = MutableLiveData<Int>()
    /** Hearts a charge added (0 while the gauge is still filling). */
    val charged: LiveData<Int> = chargedSource

    private val errorSource = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorSource

    private val disposables = CompositeDisposable()

    fun charge() {
        // One charge at a time.
        if (loadingSource.value == true) return
        loadingSource.value = true
        // The guard above and doFinally keep loading true from the request until success or error,
        // so taps during a request are dropped.
        disposables += ChatRepository.getHeartGauge()
            .map { JSONObject(it).getJSONObject("data") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingSource.value = false }
            .subscribeBy(onError = { errorSource.value = it }) { data ->
                gauge.set(data.optInt("gauge"))
                // A missing isChargeable counts as chargeable.
                chargeEnabledSource.value = data.optBoolean("isChargeable", true)
                (HeartInfo().decode(data.getJSONObject("heart")) as? HeartInfo)?.let { info ->
                    AppSession.updateAccount { it.updateHeartInfo(info); it.gauge = data.optInt("gauge") }
                }
                // Published last, after the gauge and the account are updated; a missing
                // chargedHeart gives 0.
                chargedSource.value = data.optInt("chargedHeart")
            }
    }

    // The charge station of fragment_heart_charge (HeartChargeBinding).

    private val chargeEnabledSource = MutableLiveData(true)
    /** False once the server answers that no more charging is possible (isChargeable). */
    val chargeEnabled: LiveData<Boolean> = chargeEnabledSource

    private val smallChargeEnabledSource = MutableLiveData(true)
    /** The AdPopcorn station (small button) is ready. */
    val smallChargeEnabled: LiveData<Boolean> = smallChargeEnabledSource

    private val mediumChargeEnabledSource = MutableLiveData(true)
    /** The TNK station (medium button) is ready. */
    val mediumChargeEnabled: LiveData<Boolean> = mediumChargeEnabledSource

    private val gaugeHiddenSource = MutableLiveData(false)
    /** The gauge guide is shown until it is tapped. */
    val gaugeHidden: LiveData<Boolean> = gaugeHiddenSource

    /** The balance texts and the heart badge take the offerwall's theme color. */
    val themeColor: LiveData<Int> = MutableLiveData(Vellezo.themeColor)

    /** The station buttons show when the remote config's charge station type is "button". */
    val isChargeButtonVisible: Boolean = RemoteConfigUtil.isShowChargeButton()

    /** The video button shows unless the remote config allows AdPopcorn only. */
    val isVideoButtonVisible: Boolean = RemoteConfigUtil.isAllowMultiPlatform()

    fun setStationReady(platform: AdPlatform, ready: Boolean) {
        // Only these two stations have a readiness flag; readiness for any other platform is
        // ignored.
        when (platform) {
            AdPlatform.Adpopcorn -> smallChargeEnabledSource.value = ready
            AdPlatform.Tnk -> mediumChargeEnabledSource.value = ready
            else -> Unit
        }
    }

    /** A station button: whichever network is chosen, the charge fills the one gauge. */
    fun chargeWithAd(platform: AdPlatform) {
        charge()
    }

    fun onGaugeClick() {
        // Once hidden, the guide stays hidden for this view model's life, since nothing sets the
        // flag back.
        gaugeHiddenSource.value = true
    }

    override fun onCleared() {
        // Disposes pending requests when the view model is discarded, so no result is written
        // after that.
        disposables.clear()
    }
}
