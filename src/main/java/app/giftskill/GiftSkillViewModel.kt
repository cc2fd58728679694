/*
 * Holds the gift-skill screen's state as LiveData and runs its requests. Each Rx call is
 * subscribed with a FallbackApiErrorObserver, and its Disposable is added to the base class's
 * disposables. Results are posted as Event2 wrappers, while loading is a plain Boolean. Checked
 * gift codes are routed to completedStatus or inactiveStatus by status, screen lists arrive
 * through screensData, and a bus event only flips shouldRefresh for callers to check.
 */
package app.giftskill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import event.AppEventBus
import app.common.bus.LayoutOptions
import livedata.Event2
import app.common.util.RxUtil
import app.giftskill.data.GiftSkillApi
import util.ScreenRepository
import com.evnetra.hellobot.giftSkill.model.GiftSkillStatus
import com.evnetra.hellobot.giftSkill.model.response.CheckGiftSkillResponse
import com.evnetra.hellobot.main.MainTab
import io.reactivex.android.schedulers.AndroidSchedulers
import network.FallbackApiErrorObserver
import network.ServiceRepository
import user.remote.UserApi

class GiftSkillViewModel(
    private val userApi: UserApi,
    private val giftSkillApi: GiftSkillApi,
    private val networkManager: ServiceRepository
) : LiveDataViewModelBase() {

    /**
     * A plain var rather than LiveData, so changing it notifies no one.
     */
    var currentTab = MainTab.defaultTab()
    /**
     * A private mutable holder exposed read-only through screensData; every LiveData pair below
     * follows the same pattern.
     */
    private val _screensData = MutableLiveData<Event2<ArrayList<Any>>>()
    val screensData: LiveData<Event2<ArrayList<Any>>> get() = _screensData

    var screenIndex = 0
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    private val _completedStatus = MutableLiveData<Event2<CheckGiftSkillResponse>>()
    val completedStatus: LiveData<Event2<CheckGiftSkillResponse>> get() = _completedStatus
    private val _inactiveStatus = MutableLiveData<Event2<CheckGiftSkillResponse>>()
    val inactiveStatus: LiveData<Event2<CheckGiftSkillResponse>> get() = _inactiveStatus

    /**
     * Set true by observeRefreshEvent and never cleared in this class, so whoever acts on it must
     * reset it.
     */
    var shouldRefresh = false

    fun setLoading(state: Boolean) {
        // setValue requires the main thread, so setLoading must be called from it.
        _loadingState.value = state
    }

    /**
     * Redeemable codes emit completedStatus, dead codes emit inactiveStatus; any other or null
     * status emits nothing at all.
     */
    fun applyGiftSkillCode(giftSkillCode: String) {
        // When the api is GiftSkillRepositoryImpl, the reply arrives on the main thread, which the
        // value assignments in onSuccess need.
        val disposable = giftSkillApi.checkGiftSkillCode(giftSkillCode)
            .subscribeWith(object : FallbackApiErrorObserver<CheckGiftSkillResponse>() {
                override fun onSuccess(response: CheckGiftSkillResponse) {
                    // Used, cancelled and expired codes can no longer be redeemed
                    when (response.giftSkillInfo?.status) {
                        GiftSkillStatus.UseCompleted, GiftSkillStatus.CancelPayment, GiftSkillStatus.Expired -> {
                            _inactiveStatus.value = Event2(response)
                        }
                        GiftSkillStatus.PaymentCompleted -> {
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
        val disposable = ScreenRepository.fetchScreens(userApi)
            .subscribeWith(object : FallbackApiErrorObserver<ArrayList<String>>() {
                // Errors go to the user API's handler so the message is shown to the user.
                override fun showError(error: String) {
                    userApi.errorHandler().showError(error)
                }

                override fun onSuccess(screens: ArrayList<String>) {
                    if (screens.isEmpty()) return
                    // Copied into a new ArrayList<Any>, which matches the LiveData's element type
                    // and is detached from the list the repository returned.
                    _screensData.value = Event2(ArrayList(screens))
                }
            })
        disposables.add(disposable)
    }

    /**
     * Fires four independent network refreshes; none waits on another.
     */
    fun refreshAll() {
        // Each call is only started here, one after another; nothing in this ViewModel waits on or
        // reads their outcome.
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
            // Several events arriving before a check collapse into one true.
            shouldRefresh = true
        }
        // Calling observeRefreshEvent twice adds a second listener; both set the same flag.
        disposables.add(disposable)
    }
}
