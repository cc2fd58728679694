package profileviewmodel

import tracking.AnalyticsHub
import app.base.ScreenViewModel
import app.chatbot.remote.GuideApi
import network.ChatCallback
import cache.CacheStore2
import app.analytics.ChatbotTrackingEvent

class GuideViewModel(
    private val api: GuideApi,
    private val callback: ChatCallback,
    val guideUrl: String,
    private val title: String?,
    cache: CacheStore2
) : ScreenViewModel(cache) {
    val loading = androidx.databinding.ObservableField<Boolean>()
    val urlInput = androidx.databinding.ObservableField<String?>()

    fun reload() {
        loadScreens()
    }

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
