/*
 * Drives re-matching with an earlier channel. It loads that channel's detail, checks the user's
 * account against the price in the detail, and then starts matching through the repository.
 * requestMatchingAgainDetail must run first, because it stores the channel id that startMatching
 * reads and fetches the detail whose price checkHeartAndStartMatching needs; until then both calls
 * do nothing. Results reach the UI as Event2 values behind read-only LiveData getters, and two
 * ObservableBoolean flags track the detail load and the matching request. Every subscription goes
 * into compositeDisposable.
 */
package com.evnetra.hellobot.matching.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evnetra.hellobot.connect.model.StartMatchingResponse
import com.evnetra.hellobot.matching.model.response.MatchingAgainDetailResponse

import session.AppSession

import network.FallbackApiErrorObserver

import io.reactivex.rxkotlin.plusAssign

import io.reactivex.android.schedulers.AndroidSchedulers

import app.base.BaseDisposableViewModel

import app.common.util.subscribeOnNext

import app.matching2.ConnectRepository

import livedata.Event2

import analytics.Analytics
import com.evnetra.hellobot.chatroom.model.SpentHeart

class MatchingAgainDetailViewModel(private val connectRepository: ConnectRepository) :
    BaseDisposableViewModel() {

    private val accountManager = AppSession

    private val matchingEvent = MutableLiveData<Event2<Unit>>()
    private val signupRequiredEvent = MutableLiveData<Event2<Unit>>()
    private val insufficientHeartEvent = MutableLiveData<Event2<Unit>>()
    private val matchingStartResult = MutableLiveData<Event2<Pair<String, SpentHeart?>>>()
    /**
     * Holds the channel id from the latest requestMatchingAgainDetail; startMatching returns early
     * while it is null.
     */
    private val channelIdData = MutableLiveData<String>()
    private val matchingAgainDetailData = MutableLiveData<MatchingAgainDetailResponse>()
    private val chatbotProfileUrl = MutableLiveData<String>()
    private val userProfileUrl = MutableLiveData<String>()

    /**
     * Starts true, drops to false only when startMatching succeeds, and returns to true once that
     * request terminates.
     */
    val matchingProgress = ObservableBoolean(true)
    /**
     * Starts true and is cleared when the detail request ends, whether it succeeded or failed.
     */
    val detailLoading = ObservableBoolean(true)

    val observeMatchingEvent: LiveData<Event2<Unit>>
        get() = matchingEvent

    val observeSignupRequiredEvent: LiveData<Event2<Unit>>
        get() = signupRequiredEvent

    val observeInsufficientHeartEvent: LiveData<Event2<Unit>>
        get() = insufficientHeartEvent

    val observeMatchingStartResult: LiveData<Event2<Pair<String, SpentHeart?>>>
        get() = matchingStartResult

    val observeMatchingAgainDetailData: LiveData<MatchingAgainDetailResponse>
        get() = matchingAgainDetailData

    val observeChatbotProfileUrl: LiveData<String>
        get() = chatbotProfileUrl

    val observeUserProfileUrl: LiveData<String>
        get() = userProfileUrl

    private fun startMatching(price: Int) {
        val channelId = channelIdData.value ?: return
        // Both analytics calls run before the request is sent, so they are logged even if matching
        // later fails.
        Analytics.logChannelResult(channelId, "success")
        Analytics.logMatchingAgain(price, "meet_again")

        compositeDisposable +=
            connectRepository.startMatching(channelId, price)
                .doFinally { matchingProgress.set(true) }
                .doOnSuccess { matchingProgress.set(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<StartMatchingResponse>() {
                    override fun onSuccess(response: StartMatchingResponse) {
                        // When the response carries heart info it replaces the session's value.
                        // The result event pairs the channel id with the spent heart, which may be
                        // null.
                        response.heart?.let { heartInfo ->
                            accountManager.update { it.updateHeartInfo(heartInfo) }
                        }
                        matchingStartResult.value = Event2(Pair(channelId, response.spentHeart))
                    }
                })
    }

    fun requestMatchingAgainDetail(channelId: String) {
        // Stored before the request is sent, so it is set even if the detail load fails.
        channelIdData.value = channelId
        compositeDisposable +=
            connectRepository.getMatchingAgainDetail(channelId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { detailLoading.set(false) }
                .subscribeWith(object : FallbackApiErrorObserver<MatchingAgainDetailResponse>() {
                    override fun onSuccess(response: MatchingAgainDetailResponse) {
                        matchingAgainDetailData.value = response
                    }
                })
    }

    fun setProfileUrls(userProfileUrl: String, chatbotProfileUrl: String) {
        this.userProfileUrl.value = userProfileUrl
        this.chatbotProfileUrl.value = chatbotProfileUrl
    }

    fun notifyMatchingEvent() {
        matchingEvent.value = Event2(Unit)
    }

    fun checkHeartAndStartMatching() {
        // Nothing happens until a detail response has arrived, since the price comes from it.
        observeMatchingAgainDetailData.value?.let {
            val heart = it.price
            compositeDisposable +=
                accountManager.observeAccount()
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOnNext { account ->
                        when {
                            // Signup is checked first, so a user who is not signed up gets the
                            // signup event whatever their hearts. With price 30, a totalHeart of
                            // 29 gives the insufficient-heart event, while 30 or more starts
                            // matching.
                            account.isSignup().not() -> signupRequiredEvent.value = Event2(Unit)
                            account.totalHeart < heart -> insufficientHeartEvent.value =
                                Event2(Unit)
                            else -> startMatching(heart)

                        }
                    }
        }
    }
}
