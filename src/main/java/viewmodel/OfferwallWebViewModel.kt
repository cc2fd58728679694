package viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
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
    private val navigator: WebViewNavigator,
    private val session: AppSession
) : WebViewModel(navigator) {
    val titleField = ObservableField<String>()
    val shareUrlField = ObservableField<String>()
    val toolbarVisible = ObservableBoolean(false)
    val navigatorVisible = ObservableBoolean(false)
    val canGoBack = ObservableBoolean(false)
    val canGoForward = ObservableBoolean(false)

    /** True once the user is signed up (not anonymous). */
    val loginState = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    fun initialize() {
        disposables.add(
            session.isSignedUpObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loginState.value = it }, { loginState.value = false })
        )
    }

    fun goBack() = navigator.goBack()

    fun goForward() = navigator.goForward()

    fun clear() {
        disposables.clear()
    }
}
