/*
 * Backs the notification center screen. The first page of notifications is fetched on an IO thread
 * and delivered on the main thread into a history-backed list, then native ads are mixed in and
 * the result is exposed as LiveData. loadNextPage appends further pages, and the nextQuery setter
 * tracks paging and closes the list with a description item when paging ends. The empty state and
 * the ad shown in it are derived by combining loadEnabled, the list and nativeAd as flows. Clicks,
 * retries and scroll-to-top requests go out as Event values.
 */
package com.evnetra.hellobot.notiCenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.nativead.NativeAd
import com.evnetra.hellobot.notiCenter.model.NotiItem
import com.evnetra.hellobot.notiCenter.model.response.NotiResponse

import ads.AdLoader

import remote.Repository

import network.ErrorSubscriber
import network.FallbackApiErrorObserver

import app.base.BaseDisposableViewModel

import event.AppEventBus
import events.LayoutOptions

import app.ui.lifecycle.Event
import livedata.HistoryList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import java.util.ArrayList

class NotiCenterViewModel(
    private val adLoader: AdLoader,
    private val repository: Repository,
) : BaseDisposableViewModel() {
    // A null query means there is no further page; a description item then closes the list.
    var nextQuery: String? = null
        set(value) {
            // Setting null never clears hasNextPage; that flag is lowered only through
            // setHasNextPage.
            if (value != null) {
                hasNextPage = true
            } else {
                // The description item goes only onto a non-empty list, so an empty result still
                // reaches the empty state.
                if (notiList.value!!.isNotEmpty()) {
                    notiList.add(NotiItem.NotiDescriptionItem())
                }
            }
            field = value
        }

    val nativeAd = MutableLiveData<NativeAd?>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Starts true and turns false when the first page arrives, so emptyState can tell a load still
     * running from a load that returned nothing.
     */
    val loadEnabled = MutableLiveData(true)

    private val notiList = HistoryList<NotiItem>()
    private var hasNextPage: Boolean = true

    private val clickEvents = MutableLiveData<Event<Pair<Int, NotiItem>>>()
    val clickEventsLive: LiveData<Event<Pair<Int, NotiItem>>> get() = clickEvents

    private val retryEvents = MutableLiveData<Event<Unit>>()
    val retryEventsLive: LiveData<Event<Unit>> get() = retryEvents

    private val topEvents = MutableLiveData<Event<Unit>>()
    val topEventsLive: LiveData<Event<Unit>> get() = topEvents

    // True once loading has finished and the list is still empty.
    val emptyState: LiveData<Boolean> =
        loadEnabled.asFlow()
            .combine(notiList.asFlow()) { loadEnabled, notiList ->
                loadEnabled.not() && notiList.isEmpty()
            }
            .onStart { emit(false) }
            .asLiveData()

    // The native ad is only shown in the empty state.
    val adItem: LiveData<NativeAd?> =
        nativeAd.asFlow()
            .combine(emptyState.asFlow()) { ad, emptyState ->
                ad.takeIf { emptyState }
            }
            .onStart { emit(null) }
            .asLiveData()

    val notiListLive: LiveData<List<NotiItem>>
        get() = notiList

    val isHasNextPage: Boolean get() = hasNextPage

    /**
     * An empty list gives -1; 0 is returned only while the list has no value.
     */
    val lastIndex: Int
        get() = notiList.value?.let { it.size - 1 } ?: 0

    fun loadInitialAd() {
        try {
            viewModelScope.launch {
                // An ad the loader already holds is reused. A new load starts only when it holds
                // none, and an empty load leaves nativeAd unchanged.
                if (adLoader.nativeAds().isNotEmpty()) {
                    nativeAd.value = adLoader.nativeAds()[0]

                    return@launch
                }

                val ads = adLoader.loadAds()
                if (ads.isEmpty()) {
                    return@launch
                }

                nativeAd.value = ads[0]
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    fun loadNotiList() {
        // Only this first-page request is added to compositeDisposable. loadEnabled turns false
        // before onSuccess runs, so at that moment the list still holds its previous value.
        compositeDisposable +=
            repository.getNotiList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { loadEnabled.value = false }
                .subscribeWith(object : FallbackApiErrorObserver<NotiResponse>() {
                    override fun onSuccess(response: NotiResponse) {
                        AppEventBus.publish(LayoutOptions.NotiListLoaded)

                        // The plain list is published at once. The coroutine later replaces it
                        // with the ad-mixed list, after any ad load it needs has finished.
                        notiList.value = response.notiList
                        viewModelScope.launch {
                            if (adLoader.nativeAds().isEmpty()) {
                                adLoader.loadAds()
                            }

                            insertAdItems(response.notiList)
                        }

                        // Assigned through the setter, which raises hasNextPage or, for null,
                        // appends the closing description item.
                        nextQuery = response.nextQuery
                    }
                })
    }

    fun loadNextPage(nextQuery: String) {
        repository.getNotiList(nextQuery)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : FallbackApiErrorObserver<NotiResponse>() {
                override fun onSuccess(response: NotiResponse) {
                    notiList.append(response.notiList)
                    // Qualified with this@ because the parameter shadows the property. Assigning
                    // the property runs the paging setter.
                    this@NotiCenterViewModel.nextQuery = response.nextQuery
                }
            })
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun onNotiClicked(position: Int, notiItem: NotiItem, success: () -> Unit) {
        // Only an item not yet clicked is reported to the server, and its click event waits for
        // that call to complete. An already-clicked item emits its event at once.
        if (notiItem.isClicked.not()) {
            repository.clickNoti(notiItem.seq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ErrorSubscriber() {
                    override fun onComplete() {
                        success()
                        clickEvents.value = Event(position to notiItem)
                    }
                })
        } else {
            clickEvents.value = Event(position to notiItem)
        }
    }

    fun reloadAds() {
        adLoader.reload()
    }

    fun setHasNextPage(pHasNextPage: Boolean) {
        hasNextPage = pHasNextPage
    }

    override fun onCleared() {
        super.onCleared()

        // Releases the native ad this model last exposed.
        nativeAd.value?.destroy()
    }

    fun emitTopEvent() {
        topEvents.value = Event(Unit)
    }

    fun emitRetryEvent() {
        retryEvents.value = Event(Unit)
    }

    // Places loaded native ads between the notifications before publishing the list.
    private fun insertAdItems(notiList: ArrayList<NotiItem>) {
        val admobAds = adLoader.nativeAds()
        if (admobAds.isEmpty()) {
            return
        }

        try {
            when {
                // For example, three items A B C become A B C ad0, and six items become A B ad0 C
                // D ad1 E F. Lists of zero or one item get no ad.
                notiList.size in 2..3 -> {
                    notiList.add(NotiItem.AdmobAdItem(admobAds[0]))
                }

                notiList.size >= 4 -> {
                    // When only one ad is loaded, admobAds[1] throws after ad0 is already
                    // inserted, so the list keeps a single ad.
                    notiList.add(2, NotiItem.AdmobAdItem(admobAds[0]))
                    notiList.add(5, NotiItem.AdmobAdItem(admobAds[1]))
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        // Published even when no ad fits the list, replacing the value that onSuccess set.
        this.notiList.value = notiList
    }
}
