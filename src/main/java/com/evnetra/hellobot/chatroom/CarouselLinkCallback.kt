/*
 * Handles the Boolean answer of a carousel link check: errors go to the chatroom presenter's view,
 * while a result is first logged to analytics with the cached chatbot and fixed menu and then
 * acted on.
 */
package com.evnetra.hellobot.chatroom

import analytics.Analytics
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.util.custom.ToastUtil
import network.FallbackApiErrorObserver
import session.AppSession

internal class CarouselLinkCallback(
    private val button: CarouselSlideButtonInfo,
    private val slide: CarouselSlideInfo,
    private val activity: ChatroomActivity,
) : FallbackApiErrorObserver<Boolean>() {

    override fun showError(error: String) {
        ChatroomActivity.getPresenter(activity).view.showError(error)
    }

    fun handleResult(result: Boolean) {
        val cacheStore = AppSession.cacheStore
        val chatbot = cacheStore.getChatbot(button.chatbotSeq)
        val menu = cacheStore.getFixedMenu(button.fixedMenuSeq)
        Analytics.RelationAnalytics.logCarouselLinkClick(chatbot, menu, slide, button, result)
        // The analytics event is logged for both outcomes; only a true result opens the button's
        // link, and false shows the invalid-link toast instead.
        if (result) {
            ChatroomActivity.openCarouselLink(activity, button)
        } else {
            ToastUtil.showToast(activity, R.string.chatroom_screen_toast_carousel_invalid_link, 0)
        }
    }

    override fun onSuccess(result: Boolean) {
        handleResult(result)
    }
}
