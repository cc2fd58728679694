/*
 * Handles the marketing-consent popup. Both buttons are tracked with their `RegisterButtonType`.
 * Skip closes the dialog without a request. Done sends consent and closes only after the request
 * completes. On failure the dialog stays open and the API's fail handler is called.
 */
package app.dormant

import tracking.AnalyticsHub
import app.base.DisposableViewModelBase
import com.evnetra.hellobot.user.model.RegisterButtonType
import app.analytics.AccountEvent
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import app.common.DialogCloser
import user.remote.UserApi

/**
 * There is no handler for an in-flight request, so tapping Done twice sends two requests.
 */
class RegisterActionViewModel(private val api: UserApi, private val navigator: DialogCloser) : DisposableViewModelBase() {
	fun onSkip() {
		AnalyticsHub.instance().track(AccountEvent.TouchMarketingAgreementPopup(RegisterButtonType.Skip))
		navigator.close()
	}

	fun onDone() {
		AnalyticsHub.instance().track(AccountEvent.TouchMarketingAgreementPopup(RegisterButtonType.Done))
		disposables += api.updateMarketingConsent(true)
				.subscribeWith(object : ErrorSubscriber() {
					override fun showError(error: String) {
						api.failHandler.handleError(error)
					}

					// Closing here instead of right after the call keeps the popup open when the
					// request fails.
					override fun onComplete() {
						navigator.close()
					}
				})
	}
}
