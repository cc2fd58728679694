package app.dormant

import app.analytics.AccountEvent
import cache.CacheStore2
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.RegisterAttributeActivity
import com.evnetra.hellobot.user.model.Account
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import user.remote.UserApi
import tracking.AnalyticsHub

class NicknameViewModel2(
    private val api: UserApi,
    cache: CacheStore2,
    private val onFinishOK: (() -> Unit)
) : BaseCacheViewModel(cache) {
    companion object {
        const val MAX_LENGTH = 8
    }

    override fun navigateNext(activity: BaseAppCompatActivity, name: String) {
        AnalyticsHub.instance().send(AccountEvent.ClickMyinfoName)

        buttonEnabled().set(true)

        val subscription = api.updateName(name)
            .subscribeWith(object : ErrorSubscriber() {
                override fun showError(error: String) {
                    buttonEnabled().set(true)
                    api.failHandler.handleError(error)
                }

                override fun onComplete() {
                    buttonEnabled().set(true)

                    // After the name is saved, the remaining register screens are fetched. This
                    // inner subscription is added to the same disposables, so it is cleared along
                    // with the outer one.
                    disposables() += api.getUnfilledProperties()
                        .subscribeWith(object : FallbackApiErrorObserver<ArrayList<Any>>() {
                            override fun showError(error: String) {
                                api.failHandler.handleError(error)
                            }

                            override fun onSuccess(screens: ArrayList<Any>) {
                                // onFinishOK runs only when no screens remain or startForResult
                                // returns false. Otherwise the attribute activity takes over, with
                                // request code 123.
                                if (screens.isEmpty() || !RegisterAttributeActivity.startForResult(
                                        activity,
                                        screens,
                                        123
                                    )
                                ) {
                                    onFinishOK()
                                }
                            }
                        }
                        )
                }
            }
            )

        disposables() += subscription
    }

    override fun onAccountLoaded(user: Account) {
        // The name is prefilled only for other-platform accounts that already have a non-empty
        // name; otherwise the field is cleared.
        if (user.isOtherPlatform && !user.name.isNullOrEmpty()) {
            nameField().set(user.name)
        } else {
            nameField().set(null)
        }
    }
}
