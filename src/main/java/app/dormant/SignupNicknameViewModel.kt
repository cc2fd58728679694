/*
 * Saves a nickname during sign-up and then decides what comes next. After updateName completes,
 * getUnfilledProperties either leads to onFinishOK or opens the attribute registration dialog.
 * Both requests are held in the inherited disposables, so clear cancels any that are still
 * running. onAccountLoaded decides whether the field starts filled.
 */
package app.dormant

import app.analytics.AccountEvent
import cache.AccountCacheStore
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import dialog.RegisterAttributeDialog
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import user.remote.UserApi
import tracking.AnalyticsHub

/**
 * Built with the API, the account cache, and the callback that runs when sign-up needs no more
 * screens.
 */
class SignupNicknameViewModel(
    private val api: UserApi,
    cache: AccountCacheStore,
    private val onFinishOK: (() -> Unit)
) : NameViewModel(cache) {
    companion object {
        const val MAX_LENGTH = 8
    }

    override fun saveName(activity: BaseAppCompatActivity, name: String) {
        // The analytics event is sent before the request, so it counts taps even when the save
        // fails.
        AnalyticsHub.instance().send(AccountEvent.ClickMyinfoName)

        isLoading.set(true)

        // subscribeWith returns the observer itself, which is what gets added to disposables
        // below.
        val subscription = api.updateName(name)
            .subscribeWith(object : ErrorSubscriber() {
                override fun showError(error: String) {
                    isLoading.set(true)
                    // Errors from both requests go to the API's fail handler.
                    api.failHandler.handleError(error)
                }

                override fun onComplete() {
                    isLoading.set(true)

                    // After the name is saved, the remaining register screens are fetched. This
                    // inner subscription is added to the same disposables, so it is cleared along
                    // with the outer one.
                    disposables += api.getUnfilledProperties()
                        .subscribeWith(object : FallbackApiErrorObserver<ArrayList<String>>() {
                            override fun showError(error: String) {
                                api.failHandler.handleError(error)
                            }

                            override fun onSuccess(screens: ArrayList<String>) {
                                // onFinishOK runs only when no screens remain. Otherwise the
                                // attribute registration dialog takes over.
                                if (screens.isEmpty()) {
                                    onFinishOK()
                                } else {
                                    RegisterAttributeDialog.show(activity, activity.supportFragmentManager, screens)
                                }
                            }
                        }
                        )
                }
            }
            )

        disposables += subscription
    }

    override fun onAccountLoaded(user: Account) {
        // The name is prefilled only for other-platform accounts that already have a non-empty
        // name; otherwise the field is cleared.
        if (user.isOtherPlatform() && !user.name.isNullOrEmpty()) {
            nameField.set(user.name)
        } else {
            nameField.set(null)
        }
    }
}
