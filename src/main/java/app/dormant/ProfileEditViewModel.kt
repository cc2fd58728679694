/*
 * Lets the user change their profile character through a `ListModel` built in edit mode. The
 * model's validity stream is mirrored into `isLoading`, and the character list starts loading when
 * this object is created. Saving first tracks the chosen text and name, then sends the model's
 * submit request. On success it stores the selected text as `originCharacter` in the cached
 * account and calls the listener.
 */
package app.dormant

import androidx.databinding.ObservableBoolean
import app.base.BindingObservableBase
import cache.AccountCacheStore
import app.login.ClickCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import network.FallbackApiErrorObserver
import app.search.state.SelectionState
import tracking.Tracker
import user.remote.UserApi
import app.common.util.RxUtil

class ProfileEditViewModel(
	private val api: UserApi,
	private val cache: AccountCacheStore,
	characterRepository: SelectionState,
	private val analytics: Tracker,
	private val listener: ClickCallback
) : BindingObservableBase() {
	private val loadSubscription: Disposable
	private var submitSubscription: Disposable? = null
	val isLoading = ObservableBoolean()
	val editViewModel = ListModel(api, cache, characterRepository, true)

	init {
		val b = editViewModel.isValid.distinctUntilChanged().subscribeOn(AndroidSchedulers.mainThread())
		loadSubscription = RxUtil.subscribeObservable(b) { b -> isLoading.set(b) }
		editViewModel.loadCharacters()
	}

	fun saveProfile() {
		analytics.trackCharacter(editViewModel.getSelectedText(), editViewModel.selectedName)
		// `submit` can return null, and then no request is sent. Tracking has already run by then.
		editViewModel.submit()?.apply {
			// An unfinished previous save is disposed, so only the newest response updates the
			// cache.
			if (submitSubscription != null && submitSubscription?.isDisposed() != true) {
				submitSubscription?.dispose()
			}
			submitSubscription = this.subscribeWith(object : FallbackApiErrorObserver<String>() {
				override fun showError(error: String) {
					api.failHandler.handleError(error)
				}

				override fun onSuccess(result: String) {
					cache.update {
						// The selection is read again when the response arrives. If it changed
						// while the request was pending, the newer text is stored.
						it.originCharacter = editViewModel.getSelectedText()
					}
					listener.onItemClicked()
				}
			})
		}
	}
}
