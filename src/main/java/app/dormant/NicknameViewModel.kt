/*
 * Edits the account's name. On load it fills the field from `Account.name`. On save it calls
 * `UserApi.updateName` and, when that completes, tracks `EditName`, returns `RESULT_OK` and
 * finishes the activity. `isLoading` is set false when the request starts and true again on error
 * or completion. Errors go to the API's fail handler.
 */
package app.dormant

import tracking.AnalyticsHub
import android.app.Activity
import cache.AccountCacheStore
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import app.analytics.ProfileEvent
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import user.remote.UserApi

class NicknameViewModel(
	private val api: UserApi,
	cache: AccountCacheStore
) : NameViewModel(cache) {

	override fun onAccountLoaded(user: Account) {
		nameField.set(user.name)
	}

	override fun saveName(activity: BaseAppCompatActivity, name: String) {
		isLoading.set(false)
		disposables += api.updateName(name)
				.subscribeWith(object : ErrorSubscriber() {
					override fun showError(error: String) {
						api.failHandler.handleError(error)
					}

					// The parent's error handling runs first, then `isLoading` is restored so the
					// user can retry.
					override fun onError(e: Throwable) {
						super.onError(e)
						isLoading.set(true)
					}

					override fun onComplete() {
						isLoading.set(true)
						AnalyticsHub.instance().track(ProfileEvent.EditName)
						// `RESULT_OK` tells the calling screen that the name changed.
						activity.setResult(Activity.RESULT_OK)
						activity.finish()
					}
				})
	}
}
