/*
 * Backs the saved-birthday list: loadBirthDays fetches from the repository and drives the list,
 * loading and empty-state LiveData, the click handlers only post one-shot events for the view, and
 * delete removes an entry by id and then reloads.
 */
package com.evnetra.hellobot.profile.viewmodel

import app.analytics.ProfileEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.profile.model.BirthDay
import app.base.BaseDisposableViewModel
import app.ui.lifecycle.Event
import repository.BirthDayRepository
import tracking.AnalyticsHub
import app.common.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BirthDayListViewModel(private val birthdayRepository: BirthDayRepository) :
    BaseDisposableViewModel() {

    private val birthDaysData = MutableLiveData<List<BirthDay>>()
    private val addClickData = MutableLiveData<Event<BirthDay>>()
    private val editClickData = MutableLiveData<Event<BirthDay>>()
    private val loadingData = MutableLiveData<Boolean>(false)
    private val emptyStateData = MutableLiveData<Boolean>(false)
    private val deleteClickData = MutableLiveData<Event<BirthDay>>()

    fun deleteEvent(): LiveData<Event<BirthDay>> = deleteClickData
    fun getListLiveData(): LiveData<List<BirthDay>> = birthDaysData
    fun showBirthDayEvent(): LiveData<Event<BirthDay>> = addClickData
    fun editEvent(): LiveData<Event<BirthDay>> = editClickData
    fun getEmptyFlag(): MutableLiveData<Boolean> = emptyStateData
    fun getLoadingFlag(): MutableLiveData<Boolean> = loadingData

    fun onAddClick() {
        addClickData.setValue(Event(BirthDay()))
    }

    fun openProfile(birthDay: BirthDay) {
        editClickData.setValue(Event(birthDay))
    }

    /**
     * Only asks the view to act on this entry; the removal itself is done by delete.
     */
    fun deleteBirthDay(birthDay: BirthDay) {
        deleteClickData.setValue(Event(birthDay))
    }

    /**
     * Loading stays true until doFinally, which runs after success or error. An error or an empty
     * result sets the empty flag; an empty result keeps the previous list in birthDaysData.
     */
    fun loadBirthDays() {
        loadingData.setValue(true)
        val single = birthdayRepository.getBirthDayList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposable = RxUtil.subscribeSingle(
            single.doOnError {
                emptyStateData.setValue(true)
            }
                .doFinally {
                    loadingData.setValue(false)
                }
        ) { list ->
            if (list.isNotEmpty()) {
                birthDaysData.setValue(list)
                emptyStateData.setValue(false)
            } else {
                emptyStateData.setValue(true)
            }
        }
        disposables.add(disposable)
    }

    /**
     * doFinally runs after success and after error, so the deletion is tracked and the list
     * reloaded in both cases; the subscriber ignores both outcomes.
     */
    fun delete(id: Int) {
        val disposable = birthdayRepository.removeBirthDay(id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                AnalyticsHub.instance().track(ProfileEvent.DeletedBirthday)
                loadBirthDays()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        disposables.add(disposable)
    }
}
