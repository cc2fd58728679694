/*
 * Holds screen data for a view and exposes it through read-only LiveData backed by private mutable
 * fields. loadScreens fetches screen names through ScreenRepository and publishes each non-empty
 * list wrapped in Event, sending errors to the API object's fail handler. checkSigned reads the
 * cached signed flag once on the main scheduler and publishes it through success. Both
 * subscriptions go into the inherited disposables.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.subscribeNext
import app.ui.lifecycle.Event
import java.util.ArrayList
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import cache.store.CacheStore
import user.remote.UserApi
import util.ScreenRepository

open class ScreenViewModel(cache: CacheStore): DisposableViewModelBase() {
    protected val cache: CacheStore = cache

    private val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = successData

    private val screenListData = MutableLiveData<Event<ArrayList<String>>>()
    val screenList: LiveData<Event<ArrayList<String>>> = screenListData

    var screenName: String? = null

    fun loadScreens(userApis: UserApi) {
        disposables += ScreenRepository.fetchScreens(userApis).subscribeWith(object : FallbackApiErrorObserver<ArrayList<String>>() {
            override fun onSuccess(screens: ArrayList<String>) {
                // An empty list is dropped, so screenList keeps its previous value and its
                // observers are not notified.
                if (screens.isEmpty()) {
                    return
                }
                screenListData.setValue(Event(screens))
            }

            override fun showError(error: String) {
                userApis.failHandler.onFail(error)
            }
        })
    }

    fun checkSigned(screenName: String? = null) {
        // observeOn main is needed because LiveData.setValue must run on the main thread.
        disposables += cache.observeSigned().take(1).observeOn(AppSchedulers.main()).subscribeNext {
            // screenName is stored before success emits, so an observer reacting to success reads
            // the matching name.
            this.screenName = screenName
            successData.setValue(it)
        }
    }

}
