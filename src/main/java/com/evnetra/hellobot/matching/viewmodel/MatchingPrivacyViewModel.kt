/*
 * Handles the user's agreement to the matching service's privacy terms. The agree click only emits
 * a one-shot event; requestAgreement then sends the agreement to the server and copies the
 * server's answer into the session. The completion event fires only when the server reports agree
 * as true.
 */
package com.evnetra.hellobot.matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evnetra.hellobot.matching.model.MatchingAgree

import session.AppSession

import network.FallbackApiErrorObserver

import io.reactivex.rxkotlin.plusAssign

import io.reactivex.android.schedulers.AndroidSchedulers

import app.base.BaseDisposableViewModel

import app.matching2.ConnectRepository

import livedata.Event2

/**
 * ViewModel for the user agreement(privacy) before using matching service(s).
 *
 */
class MatchingPrivacyViewModel(private val connectRepository: ConnectRepository) :
    BaseDisposableViewModel() {

    private val privacyAgreeEvent = MutableLiveData<Event2<Unit>>()
    private val agreementCompleted = MutableLiveData<Event2<Unit>>()

    val privacyAgreed = MutableLiveData(false)

    val observeAgreementCompleted: LiveData<Event2<Unit>>
        get() = agreementCompleted

    val observePrivacyAgree: LiveData<Event2<Unit>>
        get() = privacyAgreeEvent


    /**
     * Update the agreement status independently from the server.
     *
     * @param agree The status of the agreement status.
     */
    fun updateAgreeStatus(agree: Boolean) {
        // Changes only the local session; no server call is made.
        AppSession.update { it.updateAgreeMatchingService(agree) }
    }

    /**
     * Call this function when click on '동의하기'
     */
    fun onAgreeClicked() {
        privacyAgreeEvent.value = Event2(Unit)
    }


    /**
     * Always sends true, but the stored status follows result.agree, so a false reply records
     * disagreement and emits no completion event.
     */
    fun requestAgreement() {
        compositeDisposable +=
            connectRepository.updateMatchingAgree(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<MatchingAgree>() {
                    override fun onSuccess(result: MatchingAgree) {
                        updateAgreeStatus(result.agree)
                        if (result.agree) {
                            agreementCompleted.value = Event2(Unit)
                        }
                    }
                })
    }
}
