package syravex

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import app.syravex.data.SyraVexApi
import com.evnetra.hellobot.syraVex.model.SyraVexInfo
import com.evnetra.hellobot.syraVex.model.response.SyraVexHistoriesResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import network.FallbackApiErrorObserver

/**
 * The gifts the user bought: loads the list page by page and cancels an unused gift.
 */
class SyraVexHistoryViewModel(private val syraVexApi: SyraVexApi) : LiveDataViewModelBase(), Observable {

    private val _historyList = MutableLiveData<ArrayList<SyraVexInfo>>(ArrayList())
    val historyList: LiveData<ArrayList<SyraVexInfo>> get() = _historyList

    private val _hasHistory = MutableLiveData<Boolean>(true)
    val hasHistory: LiveData<Boolean> get() = _hasHistory

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private var nextQuery: String? = null

    fun loadHistories() {
        _loading.value = true
        load(syraVexApi.getSyraVexHistories(), ArrayList())
    }

    /** Loads the next page once the last row is visible. */
    fun onScrolled(lastVisible: Int) {
        val query = nextQuery ?: return
        val current = _historyList.value ?: return
        if (_loading.value == true || lastVisible < current.size - 1) return
        _loading.value = true
        load(syraVexApi.loadMoreHistories(query), current)
    }

    fun cancelPayment(code: String) {
        _loading.value = true
        getDisposables().add(syraVexApi.cancelPayment(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadHistories() }, { _loading.value = false }))
    }

    private fun load(request: io.reactivex.Single<SyraVexHistoriesResponse>, before: ArrayList<SyraVexInfo>) {
        getDisposables().add(request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<SyraVexHistoriesResponse>() {
                override fun onSuccess(response: SyraVexHistoriesResponse) {
                    nextQuery = response.nextQuery
                    val list = ArrayList(before).apply { addAll(response.giftSkills) }
                    _historyList.value = list
                    _hasHistory.value = list.isNotEmpty()
                    _loading.value = false
                }

                override fun onError(e: Throwable) {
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
