/*
 * Pages through the gift skills the user bought: loadHistories restarts from an empty list,
 * onScrolled appends the next page using the server's next query, and cancelPayment reloads from
 * the start on success. Every request first sets loading to true, and load clears it when the
 * answer or the error arrives.
 */
package giftskill

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import app.giftskill.data.GiftSkillApi
import app.ui.lifecycle.Event
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.giftSkill.model.response.GiftSkillHistoriesResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import network.FallbackApiErrorObserver

/**
 * The gifts the user bought: loads the list page by page and cancels an unused gift; with none
 * yet, the empty state's button leads to the giftable skills.
 */
class GiftSkillHistoryViewModel(private val giftSkillApi: GiftSkillApi) : LiveDataViewModelBase(), Observable {

    private val _historyList = MutableLiveData<ArrayList<GiftSkillInfo>>(ArrayList())
    val historyList: LiveData<ArrayList<GiftSkillInfo>> get() = _historyList

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /** The binding reads the loading state under this name: the progress shows, the empty state waits. */
    val hasHistory: LiveData<Boolean> get() = _loading

    private val _giftableSkillsEvent = MutableLiveData<Event<Unit>>()
    val giftableSkillsEvent: LiveData<Event<Unit>> get() = _giftableSkillsEvent

    /**
     * Cursor for the next page, taken from the last answer; null means no further page, which
     * stops onScrolled.
     */
    private var nextQuery: String? = null

    fun loadHistories() {
        _loading.value = true
        load(giftSkillApi.getGiftSkillHistories(), ArrayList())
    }

    /** The empty state's button: the skills that may be given. */
    fun onRetryClicked() {
        _giftableSkillsEvent.value = Event(Unit)
    }

    /** Loads the next page once the last row is visible. */
    fun onScrolled(lastVisible: Int) {
        val query = nextQuery ?: return
        val current = _historyList.value ?: return
        // Example: with 20 rows, lastVisible 19 passes and lastVisible 18 returns; a load already
        // in flight also returns, so one page is fetched at a time.
        if (_loading.value == true || lastVisible < current.size - 1) return
        _loading.value = true
        // The current rows are passed as the base, so the fetched page is appended after them
        // rather than replacing them.
        load(giftSkillApi.loadMoreHistories(query), current)
    }

    fun cancelPayment(code: String) {
        _loading.value = true
        // On success the history reloads from the first page, dropping any later pages already
        // shown; on error only loading is cleared and no message appears.
        getDisposables().add(giftSkillApi.cancelPayment(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadHistories() }, { _loading.value = false }))
    }

    private fun load(request: io.reactivex.Single<GiftSkillHistoriesResponse>, before: ArrayList<GiftSkillInfo>) {
        getDisposables().add(request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<GiftSkillHistoriesResponse>() {
                override fun onSuccess(response: GiftSkillHistoriesResponse) {
                    nextQuery = response.nextQuery
                    // Copies the base before adding, so the list historyList already holds is left
                    // as it was and observers get a new instance.
                    val list = ArrayList(before).apply { addAll(response.giftSkills) }
                    // Loading is cleared before the list is published, so an observer of the list
                    // already sees loading as false.
                    _loading.value = false
                    _historyList.value = list
                }

                override fun onError(e: Throwable) {
                    // The fallback observer's own error handling runs before loading is cleared.
                    super.onError(e)
                    _loading.value = false
                }
            }))
    }

    /** The history screen's binding observes the view model itself as well as its LiveData. */
    private val propertyCallbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyCallbacks.remove(callback)
    }
}
