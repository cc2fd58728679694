package com.evnetra.hellobot.profile.viewmodel

import app.analytics.ProfileEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.profile.model.BirthDay
import disposable.BaseDisposableViewModel
import livedata.Event2
import repository.BirthDayRepository
import tracker.AnalyticsHub
import app.common.util.RxUtil

class BirthDayListViewModel(private val birthdayRepository: BirthDayRepository) :
    BaseDisposableViewModel() {

    private val birthDaysData = MutableLiveData<List<BirthDay>>()
    private val addClickData = MutableLiveData<Event2>()
    private val editClickData = MutableLiveData<Event2>()
    private val loadingData = MutableLiveData<Boolean>(false)
    private val emptyStateData = MutableLiveData<Boolean>(false)
    private val deleteClickData = MutableLiveData<Event2>()

    fun getDeleteClick(): LiveData<Event2> = deleteClickData
    fun getBirthDays(): LiveData<List<BirthDay>> = birthDaysData
    fun getAddClick(): LiveData<Event2> = addClickData
    fun getEditClick(): LiveData<Event2> = editClickData
    fun getEmptyState(): MutableLiveData<Boolean> = emptyStateData
    fun getLoading(): MutableLiveData<Boolean> = loadingData

    fun onAddClick() {
        addClickData.p(Event2(BirthDay()))
    }

    fun onEditClick(birthDay: BirthDay) {
        editClickData.p(Event2(birthDay))
    }

    fun onDeleteClick(birthDay: BirthDay) {
        deleteClickData.p(Event2(birthDay))
    }

    fun loadBirthDays() {
        loadingData.p(true)
        val single = birthdayRepository.getBirthDayList()
            .v(jr.a_2.c())
            .C(hs.a_2.c())
        // An error shows the empty state. The loading flag is cleared in the finally handler, so
        // it resets on success, error and disposal.
        val disposable = RxUtil.subscribeSingle(
            single.i {
                emptyStateData.p(true)
            }
                .h {
                    loadingData.p(false)
                }
        ) { list ->
            if (list.isNotEmpty()) {
                birthDaysData.p(list)
                emptyStateData.p(false)
            } else {
                emptyStateData.p(true)
            }
        }
        disposables.add(disposable)
    }

    fun deleteBirthDay(id: Int) {
        val disposable = birthdayRepository.removeBirthDay(id)
            .v(jr.a_2.c())
            .h {
                // Runs after the removal finishes. The list is reloaded so the deleted entry
                // disappears, and this reload turns the loading flag back on.
                AnalyticsHub.getInstance().track(ProfileEvent.DeletedBirthday)
                loadBirthDays()
            }
            .C(hs.a_2.c())
            .y()
        disposables.add(disposable)
    }
}
