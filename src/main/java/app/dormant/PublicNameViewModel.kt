/*
 * Edits the account's public name through `EmojiApi`. The field is editable and is filled from
 * `publicName` on load. A successful save writes the new name into the cached account, returns
 * `RESULT_OK` and finishes the activity. Errors are shown as a message on that activity.
 */
package app.dormant

import android.app.Activity
import cache.AccountCacheStore
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import service.EmojiApi
import network.ErrorSubscriber
import network.ChatRepository.showMessageIfAlive

class PublicNameViewModel(
	private val api: EmojiApi,
	cache: AccountCacheStore
) : NameViewModel(cache) {

	init {
		// Enabled at construction, before any account data is loaded.
		isEditable.set(true)
	}

	override fun onAccountLoaded(user: Account) {
		nameField.set(user.publicName)
	}

	override fun saveName(activity: BaseAppCompatActivity, name: String) {
		isLoading.set(false)
		disposables.add(api.updateName(name)
				.subscribeWith(object : ErrorSubscriber() {
					override fun showError(error: String) {
						// The message is shown on the calling activity rather than passed to the
						// API's fail handler.
						showMessageIfAlive(activity, error)
					}

					override fun onError(e: Throwable) {
						super.onError(e)
						isLoading.set(true)
					}

					override fun onComplete() {
						isLoading.set(true)
						// The cache is updated only after the server accepts the name, so a failed
						// save leaves the cached public name unchanged.
						cache.update {
							it.publicName = name
						}
						activity.setResult(Activity.RESULT_OK)
						activity.finish()
					}
				}))

	}
}
