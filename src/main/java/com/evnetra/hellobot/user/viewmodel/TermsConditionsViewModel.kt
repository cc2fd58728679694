/*
 * Holds the title, URL and link flag for a terms screen, and emits one-shot agree and disagree
 * taps as Event-wrapped LiveData so that each tap is consumed once. setTermsData fills the three
 * state values, and UrlLoader.loadUrl is a static helper that passes a URL to a WebView.
 */
package com.evnetra.hellobot.user.viewmodel

import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ui.window.BaseViewModel
import app.ui.lifecycle.Event

class TermsConditionsViewModel @Inject constructor() : BaseViewModel() {

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String> get() = titleLiveData

    private val urlLiveData = MutableLiveData<String>()
    val url: LiveData<String> get() = urlLiveData

    private val enterLinkLiveData = MutableLiveData<Boolean>()
    val enterLink: LiveData<Boolean> get() = enterLinkLiveData


    private val agreeEventLiveData = MutableLiveData<Event<Unit>>()
    val agreeEvent: LiveData<Event<Unit>> get() = agreeEventLiveData

    fun notifyAgree() {
        // setValue must run on the main thread, and each call makes a new Event so every tap can
        // be handled separately.
        agreeEventLiveData.setValue(Event(Unit))
    }

    private val disagreeEventLiveData = MutableLiveData<Event<Unit>>()
    val disagreeEvent: LiveData<Event<Unit>> get() = disagreeEventLiveData

    fun notifyDisagree() {
        disagreeEventLiveData.setValue(Event(Unit))
    }

    fun setTermsData(title: String?, url: String?, enterLink: Boolean?) {
        titleLiveData.setValue(title)
        // A null enterLink defaults to true, so setTermsData("T", null, null) leaves enterLink
        // true and url null.
        enterLinkLiveData.setValue(enterLink ?: true)
        urlLiveData.setValue(url)
    }

    object UrlLoader {
        @JvmStatic
        fun loadUrl(webView: WebView, url: String?) {
            // A null url leaves the WebView unchanged.
            url?.run {
                webView.loadUrl(this)
            }
        }
    }

}
