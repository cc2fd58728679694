package profileviewmodel

import tracking.AnalyticsHub
import app.base.ScreenViewModel
import app.chatbot.remote.GuideApi
import network.ChatCallback
import cache.AccountCacheStore
import user.remote.UserApi
import app.analytics.ChatbotTrackingEvent

class GuideViewModel(
    private val api: GuideApi,
    private val callback: ChatCallback,
    val guideUrl: String,
    private val title: String?,
    cache: AccountCacheStore
) : ScreenViewModel(cache) {
    val loading = androidx.databinding.ObservableField<String>()
    val urlInput = androidx.databinding.ObservableField<String?>()

    fun reload() {
        checkSigned()
    }

    /** Drops the requests still running, before the guide flow starts again. */
    fun reset() = clearDisposables()

    /** After signup: loads the attribute screens the new account still has to fill. */
    fun bindPresenter(api: UserApi) = loadScreens(api)

    fun openGuide() {
        // The tap is tracked before validation, so an empty input is still recorded.
        AnalyticsHub.instance().track(ChatbotTrackingEvent.TouchChatbotRedeemCodeDone(title))
        val url = urlInput.get()
        // A null or empty input returns without calling the api.
        if (url == null || url.isEmpty()) {
            return
        }
        api.requestChatbot(url, callback)
    }
}
