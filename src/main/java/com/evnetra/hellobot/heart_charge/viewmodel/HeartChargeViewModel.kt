package com.evnetra.hellobot.heart_charge.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnetra.hellobot.heart.model.HeartInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import network.ChatRepository
import org.json.JSONObject
import session.AppSession

/**
 * The free charge: each charge fills the gauge on the server (PUT v1/gauges); a full gauge turns
 * into hearts there, which reach the account and the balance shown.
 */
class HeartChargeViewModel : ViewModel() {

    val gauge = ObservableInt()
    val loading = ObservableBoolean(false)

    private val chargedSource = MutableLiveData<Int>()
    /** Hearts a charge added (0 while the gauge is still filling). */
    val charged: LiveData<Int> = chargedSource

    private val errorSource = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorSource

    private val disposables = CompositeDisposable()

    fun charge() {
        // One charge at a time.
        if (loading.get()) return
        loading.set(true)
        disposables += ChatRepository.getHeartGauge()
            .map { JSONObject(it).getJSONObject("data") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.set(false) }
            .subscribeBy(onError = { errorSource.value = it }) { data ->
                gauge.set(data.optInt("gauge"))
                (HeartInfo().decode(data.getJSONObject("heart")) as? HeartInfo)?.let { info ->
                    AppSession.updateAccount { it.updateHeartInfo(info) }
                }
                chargedSource.value = data.optInt("chargedHeart")
            }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
