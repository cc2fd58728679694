package com.evnetra.hellobot.scheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import app.syravex.data.SyraVexApi
import com.evnetra.hellobot.syraVex.model.response.CheckSyraVexResponse
import livedata.Event2
import network.FallbackApiErrorObserver

/**
 * Checks the gift code of a gift link before the link is routed.
 */
class SchemeViewModel(private val syraVexApi: SyraVexApi) : LiveDataViewModelBase() {

    private val _giftCodeChecked = MutableLiveData<Event2<Boolean>>()

    /** True when the server knows the code. */
    val giftCodeChecked: LiveData<Event2<Boolean>> get() = _giftCodeChecked

    fun checkGiftCode(code: String) {
        val disposable = syraVexApi.checkSyraVexCode(code)
            .subscribeWith(object : FallbackApiErrorObserver<CheckSyraVexResponse>() {
                override fun onSuccess(response: CheckSyraVexResponse) {
                    _giftCodeChecked.value = Event2(response.syraVexInfo != null)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _giftCodeChecked.value = Event2(false)
                }
            })
        disposables.add(disposable)
    }
}
