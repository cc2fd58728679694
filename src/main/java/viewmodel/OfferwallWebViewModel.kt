/*
 * Adds a sign-up state to the shared web page model. initialize subscribes to the session and
 * mirrors each value into loginState on the main thread, and clear drops that subscription.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.web.WebViewNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import session.AppSession
import web.WebViewModel

/**
 * State of the offerwall web page (OfferwallWebFragment): its toolbar (title, share link), the
 * back/forward/reload bar the page may show, and whether the user is signed up.
 */
class OfferwallWebViewModel(
    navigator: WebViewNavigator,
    private val session: AppSession
) : WebViewModel(navigator) {
    /** True once the user is signed up (not anonymous). */
    val loginState = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    /**
     * An error from the session stream sets false, so the page sees the user as not signed up.
     */
    fun initialize() {
        disposables.add(
            session.isSignedUpObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loginState.value = it }, { loginState.value = false })
        )
    }

    fun clear() {
        // clear, unlike dispose, leaves the composite usable, so initialize may run again.
        disposables.clear()
    }
}
