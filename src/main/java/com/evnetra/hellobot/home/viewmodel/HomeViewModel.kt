package com.evnetra.hellobot.home.viewmodel

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.noti.data.NotiRepositoryImpl
import app.ui.lifecycle.Event
import com.evnetra.hellobot.home.model.response.HomeTabsResponse
import homesection.HomeSectionRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/**
 * The HOME tab's top: the tabs of api/home/tabs, the notification badge and the toolbar clicks.
 * Each tab's sections are HomeTabViewModel's.
 */
class HomeViewModel(
    private val repository: HomeSectionRepositoryImpl,
    private val notiRepository: NotiRepositoryImpl,
) : BaseDisposableViewModel() {

    private val tabs = MutableLiveData<HomeTabsResponse>()
    private val hasUnread = MutableLiveData(false)
    private val tabCount = MutableLiveData(0)
    private val isNew = MutableLiveData(false)

    private val logoClickEvent = MutableLiveData<Event<Unit>>()
    private val tabClickEvent = MutableLiveData<Event<Unit>>()
    private val notiClickEvent = MutableLiveData<Event<Unit>>()

    fun tabs(): LiveData<HomeTabsResponse> = tabs
    fun getHasUnread(): LiveData<Boolean> = hasUnread
    fun getTabCount(): LiveData<Int> = tabCount
    fun getIsNew(): LiveData<Boolean> = isNew

    fun logoClickEvent(): LiveData<Event<Unit>> = logoClickEvent
    fun tabClickEvent(): LiveData<Event<Unit>> = tabClickEvent
    fun notiClickEvent(): LiveData<Event<Unit>> = notiClickEvent

    /** The home has no "new" tab of its own; the binding hides what depends on it. */
    fun isNewTabEnabled(): Boolean = false

    fun loadTabs() {
        disposables += repository.getHomeTabs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<HomeTabsResponse>() {
                override fun onSuccess(response: HomeTabsResponse) {
                    tabs.value = response
                }
            })
    }

    /** The notification centre's unread count, shown as the badge. */
    fun loadNotiCount() {
        disposables += notiRepository.getNotiCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse>() {
                override fun onSuccess(response: com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse) {
                    hasUnread.value = response.unreadNotiCount > 0
                    tabCount.value = response.unreadNotiCount
                }
            })
    }

    fun onLogoClick() {
        logoClickEvent.value = Event(Unit)
    }

    fun onTabClick() {
        tabClickEvent.value = Event(Unit)
    }

    fun onNotiClick() {
        notiClickEvent.value = Event(Unit)
    }

    object TabBindings {
        @JvmStatic
        fun setTabVisibility(view: View, visible: Boolean) {
            view.visibility = View.VISIBLE
            view.isSelected = visible
        }

        /** Shows the count, "99+" above 99, and nothing at 0. */
        @JvmStatic
        fun setTabBadgeCount(view: TextView, count: Int) {
            view.text = when {
                count <= 0 -> ""
                count > 99 -> "99+"
                else -> count.toString()
            }
        }
    }
}
