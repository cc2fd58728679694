/*
 * Backs a screen that sends an emoji with a message to a matching channel. The view first calls
 * setChannelId and setProfile, then loadEmojis to fill the emoji list. It writes the chosen seq
 * and text through the MutableLiveData from getEmojiSeq and getMessage. sendEmoji reads those
 * values and, once the repository call completes, posts the emoji and text as an event. Each Rx
 * subscription is added to compositeDisposable, and results are moved to the main thread because
 * the LiveData are set with setValue.
 */
package com.evnetra.hellobot.matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import network.ErrorSubscriber
import network.FallbackApiErrorObserver

import app.base.BaseDisposableViewModel

import app.matching2.MatchingRepository

import livedata.Event2
import livedata.HistoryList

class MatchingReviewViewModel(private val repository: MatchingRepository) :
    BaseDisposableViewModel() {
    private val closeEvent = MutableLiveData<Event2<Unit>>()
    private val sendEmojiEvent = MutableLiveData<Event2<Pair<Emoji, String>>>()

    private val channelId = MutableLiveData<String>()

    private val nickName = MutableLiveData<String>()
    private val chatbotProfileUrl = MutableLiveData<String>()
    private val userProfileUrl = MutableLiveData<String>()
    /**
     * Filled by loadEmojis; the completion handler in sendEmoji searches it by seq.
     */
    private val emojis = HistoryList<Emoji>()

    private val loading = MutableLiveData(false)

    private val emojiSeq = MutableLiveData<Int>()
    private val message = MutableLiveData<String>()

    fun setChannelId(channelId: String) {
        this.channelId.setValue(channelId)
    }

    fun setProfile(nickName: String, chatbotProfileUrl: String, userProfileUrl: String) {
        this.nickName.setValue(nickName)
        this.chatbotProfileUrl.setValue(chatbotProfileUrl)
        this.userProfileUrl.setValue(userProfileUrl)
    }

    fun requestClose() {
        closeEvent.setValue(Event2(Unit))
    }

    fun sendEmoji() {
        // Returns without any request unless channel id, seq and message are all set and seq is
        // above zero; for example, seq 0 sends nothing.
        val id = channelId.value ?: return
        val seq = emojiSeq.value ?: return
        val msg = message.value ?: return
        if (seq <= 0) {
            return
        }
        val disposable = repository.sendEmoji(id, seq, msg)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : ErrorSubscriber() {
                    override fun onComplete() {
                        // If no loaded emoji has the sent seq, a default Emoji() goes out in the
                        // event, paired with the sent text.
                        val emoji =
                            emojis.value!!.find { it.seq == seq } ?: Emoji()
                        sendEmojiEvent.setValue(Event2(Pair(emoji, msg)))
                    }
                }
            )
        compositeDisposable += disposable
    }

    fun getChannelId(): LiveData<String> = channelId
    fun getChatbotProfileUrl(): LiveData<String> = chatbotProfileUrl
    fun getUserProfileUrl(): LiveData<String> = userProfileUrl
    fun getNickName(): LiveData<String> = nickName
    fun getCloseEvent(): LiveData<Event2<Unit>> = closeEvent
    fun getSendEmojiEvent(): LiveData<Event2<Pair<Emoji, String>>> = sendEmojiEvent
    fun getEmojis(): LiveData<out List<Emoji>> = emojis
    /**
     * Exposed as MutableLiveData so the view can write the text and seq that sendEmoji later
     * reads.
     */
    fun getMessage(): MutableLiveData<String> = message
    fun getEmojiSeq(): MutableLiveData<Int> = emojiSeq
    fun getLoading(): LiveData<Boolean> = loading

    fun loadEmojis() {
        val disposable = repository.getEmojis()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { emojis.clear() }
            .subscribeWith(
                object : FallbackApiErrorObserver<MatchingEmojisResponse>() {
                    override fun onSuccess(response: MatchingEmojisResponse) {
                        emojis.value = response.emojis
                    }
                }
            )
        compositeDisposable += disposable
    }
}
