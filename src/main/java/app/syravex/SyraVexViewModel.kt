package app.syravex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import event.AppEventBus
import app.common.bus.LayoutOptions
import livedata.Event2
import app.common.util.RxUtil
import app.syravex.data.SyraVexApi
import util.ScreenRepository
import com.evnetra.hellobot.syraVex.model.SyraVexStatus
import com.evnetra.hellobot.syraVex.model.response.CheckSyraVexResponse
import com.evnetra.hellobot.main.MainTab
import io.reactivex.android.schedulers.AndroidSchedulers
import network.FallbackApiErrorObserver
import network.ServiceRepository
import user.remote.UserApi

class SyraVexViewModel(
    private val userApi: UserApi,
    private val syraVexApi: SyraVexApi,
    private val networkManager: ServiceRepository
) : LiveDataViewModelBase() {

    var currentTab = MainTab.defaultTab()
    private val _screensData = MutableLiveData<Event2<ArrayList<Any>>>()
    val screensData: LiveData<Event2<ArrayList<Any>>> get() = _screensData

    var screenIndex = 0
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    private val _completedStatus = MutableLiveData<Event2<CheckSyraVexResponse>>()
    val completedStatus: LiveData<Event2<CheckSyraVexResponse>> get() = _completedStatus
    private val _inactiveStatus = MutableLiveData<Event2<CheckSyraVexResponse>>()
    val inactiveStatus: LiveData<Event2<CheckSyraVexResponse>> get() = _inactiveStatus

    var shouldRefresh = false

    fun setLoading(state: Boolean) {
        _loadingState.value = state
    }

    /**
     * Redeemable codes emit completedStatus, dead codes emit inactiveStatus; any other or null
     * status emits nothing at all.
     */
    fun applySyraVexCode(syraVexCode: String) {
        val disposable = syraVexApi.checkSyraVexCode(syraVexCode)
            .subscribeWith(object : FallbackApiErrorObserver<CheckSyraVexResponse>() {
                override fun onSuccess(response: CheckSyraVexResponse) {
                    // Used, cancelled and expired codes can no longer be redeemed
                    when (response.syraVexInfo?.status) {
                        SyraVexStatus.UseCompleted, SyraVexStatus.CancelPayment, SyraVexStatus.Expired -> {
                            _inactiveStatus.value = Event2(response)
                        }
                        SyraVexStatus.PaymentCompleted -> {
                            _completedStatus.value = Event2(response)
                        }
                        else -> {}
                    }
                }
            })
        // Kept in disposables so the request is dropped with the ViewModel.
        disposables.add(disposable)
    }

    /**
     * An empty screen list is ignored, so observers keep the last screens shown rather than
     * getting an empty event.
     */
    fun loadScreens() {
        val disposable = ScreenRepository.fetchScreens(userApi).map { ArrayList<Any>(it) }
            .subscribeWith(object : FallbackApiErrorObserver<ArrayList<Any>>() {
                // Errors go to the user API's handler so the message is shown to the user.
                override fun showError(error: String) {
                    userApi.errorHandler().showError(error)
                }

                override fun onSuccess(screens: ArrayList<Any>) {
                    if (screens.isEmpty()) return
                    _screensData.value = Event2(screens)
                }
            })
        disposables.add(disposable)
    }

    /**
     * Fires four independent network refreshes; none waits on another.
     */
    fun refreshAll() {
        networkManager.loadCountry()
        networkManager.refreshToken()
        networkManager.loadSupportedLanguages()
        networkManager.loadSignUpOptions()
    }

    /**
     * Only sets a flag on the main thread; the refresh itself runs later when a caller checks
     * shouldRefresh.
     */
    fun observeRefreshEvent() {
        val disposable = RxUtil.subscribeObservable(
            AppEventBus.listen(LayoutOptions.RefreshRequested::class.java)
                .observeOn(AndroidSchedulers.mainThread())
        ) {
            shouldRefresh = true
        }
        disposables.add(disposable)
    }
}
