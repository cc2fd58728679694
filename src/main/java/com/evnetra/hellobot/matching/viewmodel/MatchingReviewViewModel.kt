package com.evnetra.hellobot.matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse

import network.ErrorSubscriber
import network.FallbackApiErrorObserver

import base.BaseDisposableViewModel

import data.MatchingRepository

import util.Event2
import util.HistoryList

class MatchingReviewViewModel(private val repository: MatchingRepository) :
    BaseDisposableViewModel() {
    private val closeEvent = MutableLiveData<Event2<Unit>>()
    private val sendEmojiEvent = MutableLiveData<Event2<Pair<Emoji, String>>>()

    private val channelId = MutableLiveData<String>()

    private val nickName = MutableLiveData<String>()
    private val chatbotProfileUrl = MutableLiveData<String>()
    private val userProfileUrl = MutableLiveData<String>()
    private val emojis = HistoryList<Emoji>()

    private val loading = MutableLiveData(false)

    private val emojiSeq = MutableLiveData<Int>()
    private val message = MutableLiveData<String>()

    fun setChannelId(channelId: String) {
        this.channelId.p(channelId)
    }

    fun setProfile(nickName: String, chatbotProfileUrl: String, userProfileUrl: String) {
        this.nickName.p(nickName)
        this.chatbotProfileUrl.p(chatbotProfileUrl)
        this.userProfileUrl.p(userProfileUrl)
    }

    fun requestClose() {
        closeEvent.p(Event2(Unit))
    }

    /**
     * Does nothing unless a channel id, an emoji seq and a message are all set; a seq of zero or
     * less is also treated as no emoji picked.
     */
    fun sendEmoji() {
        val id = channelId.value ?: return
        val seq = emojiSeq.value ?: return
        val msg = message.value ?: return
        if (seq <= 0) {
            return
        }
        val disposable = repository.sendEmoji(id, seq, msg)
            .p(jr.a_2.c())
            .v(
                object : ErrorSubscriber() {
                    override fun onComplete() {
                        // Looks up the picked emoji in the loaded list; if that list no longer
                        // holds the seq, an empty Emoji is sent with the message instead.
                        val emoji =
                            emojis.value!!.find { it.seq == seq } ?: Emoji()
                        sendEmojiEvent.p(Event2(Pair(emoji, msg)))
                    }
                }
            )
        // Adding to the view model's composite lets the request be disposed with the view model
        // rather than outliving the screen.
        gs.a_2.b(compositeDisposable(), disposable)
    }

    fun getChannelId(): LiveData<String> = channelId
    fun getChatbotProfileUrl(): LiveData<String> = chatbotProfileUrl
    fun getUserProfileUrl(): LiveData<String> = userProfileUrl
    fun getNickName(): LiveData<String> = nickName
    fun getCloseEvent(): LiveData<Event2<Unit>> = closeEvent
    fun getSendEmojiEvent(): LiveData<Event2<Pair<Emoji, String>>> = sendEmojiEvent
    fun getEmojis(): LiveData<out List<Emoji>> = emojis
    fun getMessage(): MutableLiveData<String> = message
    fun getEmojiSeq(): MutableLiveData<Int> = emojiSeq
    fun getLoading(): LiveData<Boolean> = loading

    /**
     * The list is cleared before the request runs, so observers see an empty list until the
     * response arrives.
     */
    fun loadEmojis() {
        val disposable = repository.getEmojis()
            .v(jr.a_2.c())
            .k { emojis.clear() }
            .D(
                object : FallbackApiErrorObserver<MatchingEmojisResponse>() {
                    override fun onSuccess(response: MatchingEmojisResponse) {
                        // Replaces the whole list with the response.
                        emojis.value = response.emojis
                    }
                }
            )
        gs.a_2.b(compositeDisposable(), disposable)
    }
}
