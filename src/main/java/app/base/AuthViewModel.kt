/*
 * Holds the signed-in state and a list of screen names as LiveData for the UI to observe.
 * checkSigned reads one value from the session's signed stream, stores the given name and pushes
 * the value into loading. loadScreens fetches screens through ScreenRepository and sends failures
 * to the api's fail handler. Non-empty results are wrapped in Event and published to screens, and
 * every subscription is added to the inherited disposables.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import session.AppSession
import app.common.util.subscribeNext
import user.remote.UserApi
import util.ScreenRepository
import network.FallbackApiErrorObserver
import dialog.RegisterAttributeDialog
import app.ui.lifecycle.Event

open class AuthViewModel() : BaseDisposableViewModel() {
    val appConfig : AppSession = AppSession.instance
    var screenName:String? = null
    private val loadingLiveData = MutableLiveData<Any?>()
    val loading: LiveData<Any?> = loadingLiveData
    private val screensLiveData = MutableLiveData<Event<ArrayList<String>>>()
    val screens: LiveData<Event<ArrayList<String>>> = screensLiveData
    fun checkSigned(name:String?=null) {
        // Takes only the first signed state, delivered on the scheduler from AndroidSchedulers.mainThread(), and
        // disposes with the view model.
        disposables += appConfig.observeSigned().take(1L).observeOn(AndroidSchedulers.mainThread()).subscribeNext { signed: Boolean ->
            this.screenName = name
            // setValue must run on the main thread, which the observeOn above provides; the value
            // is the Boolean signed flag.
            loadingLiveData.setValue(signed)
        }
    }

    fun loadScreens(userApis:UserApi) {
        disposables += ScreenRepository.fetchScreens(userApis).subscribeWith(object : FallbackApiErrorObserver<ArrayList<String>>() {
            override fun showError(errorMessage: String) {
                userApis.failHandler.onFail(errorMessage)
            }
            public override fun onSuccess(data: ArrayList<String>) {
                handleScreens(data)
            }
            fun handleScreens(screens:ArrayList<String>){
                // An empty list publishes nothing, so observers of screens get no new event.
                if (screens.isEmpty()) return
                screensLiveData.setValue(Event(screens))
            }
        })
    }
}
