/*
 * Holds the languages fetched for one chatbot id and the language the user picked, exposing both
 * only as read-only LiveData. loadChatbotLanguages subscribes to the repository and writes a
 * successful result into the list. selectLanguage sets the choice separately, so neither call
 * depends on the other having run.
 */
package com.evnetra.hellobot.friend_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageData
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseDisposableViewModel
import chatbot.friends.repository.ChatbotRepository

class ChatbotLanguageSettingViewModel(
    private val chatbotRepository: ChatbotRepository
) : BaseDisposableViewModel() {

    private val languageList = MutableLiveData<List<ChatBotLanguageData>>()
    fun getLanguageList(): LiveData<List<ChatBotLanguageData>> = languageList

    private val selectedLanguage = MutableLiveData<ChatBotLanguageData?>()

    fun getSelectedLanguage(): LiveData<ChatBotLanguageData?> {
        return selectedLanguage
    }

    fun selectLanguage(chatbotLanguageData: ChatBotLanguageData) {
        selectedLanguage.value = chatbotLanguageData
    }

    fun loadChatbotLanguages(chatbotId: Int) {
        // The subscription goes into compositeDisposable. Repeated calls each start a new request,
        // and the last one to succeed overwrites the list.
        compositeDisposable += chatbotRepository
            .getChatbotLanguageList(chatbotId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<List<ChatBotLanguageData>>() {
                override fun onSuccess(languageList: List<ChatBotLanguageData>) {
                    this@ChatbotLanguageSettingViewModel.languageList.value = languageList
                }
            })
    }
}
