/*
 * Asks GiftSkillApi about a code and posts one Boolean event on giftCodeChecked. The event is true
 * when the response carries gift skill info, and false when it carries none or the request fails.
 * The subscription is added to disposables, so it is dropped with the view model.
 */
package com.evnetra.hellobot.scheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import app.giftskill.data.GiftSkillApi
import com.evnetra.hellobot.giftSkill.model.response.CheckGiftSkillResponse
import livedata.Event2
import network.FallbackApiErrorObserver

/**
 * Checks the gift code of a gift link before the link is routed.
 */
class SchemeViewModel(private val giftSkillApi: GiftSkillApi) : LiveDataViewModelBase() {

    private val _giftCodeChecked = MutableLiveData<Event2<Boolean>>()

    /** True when the server knows the code. */
    val giftCodeChecked: LiveData<Event2<Boolean>> get() = _giftCodeChecked

    fun checkGiftCode(code: String) {
        val disposable = giftSkillApi.checkGiftSkillCode(code)
            .subscribeWith(object : FallbackApiErrorObserver<CheckGiftSkillResponse>() {
                override fun onSuccess(response: CheckGiftSkillResponse) {
                    _giftCodeChecked.value = Event2(response.giftSkillInfo != null)
                }

                // super.onError runs first. Posting false afterwards means SchemeActivity gets an
                // answer even on failure and falls back to Main.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    _giftCodeChecked.value = Event2(false)
                }
            })
        disposables.add(disposable)
    }
}
