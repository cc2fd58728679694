/*
 * Backs a bottom-sheet form for one birthday: name, date, time, gender and relationship are
 * observable text fields, and a shared Calendar holds the picked date and time. Pickers write the
 * calendar through updateDate or updateTime, which also fill the matching text, while bindBirthDay
 * fills every field from a DisplayBirthDay. A change to any of the five text fields posts
 * changedData. loadBirthDays fills history with an add button followed by the saved birthdays, and
 * updateFromDisplay and enterEditMode move the selection among them. Repository calls run on the
 * io scheduler, report back on the main thread as one-shot Event LiveData, and are tracked in
 * disposables.
 */
package com.evnetra.hellobot.profile.viewmodel

import app.analytics.ProfileEvent
import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.window.BaseViewModel
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.profile.model.DisplayBirthDay
import com.evnetra.hellobot.profile.model.response.BirthDayRelation
import com.evnetra.hellobot.profile.model.toDisplay
import io.reactivex.disposables.CompositeDisposable
import app.ui.lifecycle.Event
import livedata.HistoryList
import repository.BirthDayRepository
import tracking.AnalyticsHub
import app.common.util.RxUtil
import util.formatHourMinute
import util.formatIsoDate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

class BirthDayBottomViewModel(private val birthdayRepository: BirthDayRepository) : BaseViewModel() {

    /**
     * Shared by the date and time pickers, the future-date check in evaluateAge and isDateChanged;
     * the date and time texts are formatted from it.
     */
    val calendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 1990)
        set(Calendar.MONTH, 0)
        set(Calendar.DAY_OF_MONTH, 1)
    }

    val name = ObservableField<String>()
    val dateText = ObservableField<String>()
    val birthTime = ObservableField<String>()
    val gender = ObservableField<String>()
    val relationship = ObservableField<String>()
    val owner = ObservableBoolean(false)

    /**
     * Each Event-wrapped LiveData here is a one-shot signal to the view; all posts use setValue,
     * so every caller must be on the main thread.
     */
    private val nameEmptyData = MutableLiveData<Event<Any>>()
    private val birthDayClickData = MutableLiveData<Event<Any>>()
    private val birthTimeClickData = MutableLiveData<Event<Any>>()
    private val relationClickData = MutableLiveData<Event<Any>>()
    private val ownerClickData = MutableLiveData<Event<Any>>()

    private val genderClickData = MutableLiveData<Event<Any>>()
    private val invalidData = MutableLiveData<Event<Any>>()
    private val dateClickData = MutableLiveData<Event<Any>>()
    private val timeClickData = MutableLiveData<Event<Any>>()
    private val doneData = MutableLiveData<Event<Any>>()
    private val birthDayListData = MutableLiveData<List<BirthDayRelation>>()
    /**
     * Selector entries: after loadBirthDays, the add button comes first and the saved birthdays
     * follow in repository order.
     */
    private val history = HistoryList<SelectableItem>()
    /**
     * Starts as Event(false), so observers see the form out of edit mode before anything is
     * posted.
     */
    private val editModeData = MutableLiveData<Event<Any>>(Event(false))
    /**
     * Starts with a blank BirthDay, so observers get a non-null value before any load.
     */
    private val selectedBirthDayData = MutableLiveData<BirthDay>(BirthDay())
    private val changedData = MutableLiveData<Event<Any>>()

    init {
        // Any change to a form field is reported through changedData
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                changedData.setValue(Event(Unit))
            }
        }
        // Unsets every field, including the year, month and day set above, so isDateSet and
        // isTimeSet stay false until a picker, setBirthDate or setCalendarTime writes them.
        calendar.clear()
        name.addOnPropertyChangedCallback(callback)
        dateText.addOnPropertyChangedCallback(callback)
        birthTime.addOnPropertyChangedCallback(callback)
        gender.addOnPropertyChangedCallback(callback)
        relationship.addOnPropertyChangedCallback(callback)
    }


    fun getHistoryList(): LiveData<*> = history
    fun getDateClick(): LiveData<Event<Any>> = dateClickData
    fun getBirthDayClick(): LiveData<Event<Any>> = birthDayClickData
    fun getRelationClick(): LiveData<Event<Any>> = relationClickData
    fun getGenderClick(): LiveData<Event<Any>> = genderClickData
    fun getNameEmpty(): LiveData<Event<Any>> = nameEmptyData
    fun getInvalid(): LiveData<Event<Any>> = invalidData
    fun getBirthTimeClick(): LiveData<Event<Any>> = birthTimeClickData
    fun getTimeClick(): LiveData<Event<Any>> = timeClickData
    fun getOwnerClick(): LiveData<Event<Any>> = ownerClickData
    fun getDone(): LiveData<Event<Any>> = doneData
    fun getChanged(): LiveData<Event<Any>> = changedData
    fun getBirthDayList(): LiveData<List<BirthDayRelation>> = birthDayListData
    fun getEditMode(): LiveData<Event<Any>> = editModeData

    // The step sheet (BirthDayBottomSheet) reads the form and its events under these names.
    val timeText: ObservableField<String> get() = birthTime
    val genderText: ObservableField<String> get() = gender
    val relationText: ObservableField<String> get() = relationship
    val relations: LiveData<List<BirthDayRelation>> get() = birthDayListData
    val selectedBirthDay: LiveData<BirthDay> get() = selectedBirthDayData
    val birthDayItems: LiveData<List<SelectableItem>> get() = history
    val updateButtonEvent: LiveData<Event<Any>> get() = changedData
    val showNameEvent: LiveData<Event<Any>> get() = nameEmptyData
    val showDateEvent: LiveData<Event<Any>> get() = dateClickData
    val showTimeEvent: LiveData<Event<Any>> get() = timeClickData
    val showGenderEvent: LiveData<Event<Any>> get() = genderClickData
    val showRelationEvent: LiveData<Event<Any>> get() = relationClickData
    private val saveResultData = MutableLiveData<Event<Boolean>>()
    val saveResultEvent: LiveData<Event<Boolean>> get() = saveResultData
    private val unknownTimeData = MutableLiveData<Event<Any>>()
    val unknownTimeEvent: LiveData<Event<Any>> get() = unknownTimeData
    private val showListData = MutableLiveData<Event<Any>>()
    val showListEvent: LiveData<Event<Any>> get() = showListData
    private val deleteData = MutableLiveData<Event<Any>>()
    val deleteEvent: LiveData<Event<Any>> get() = deleteData
    private val nextData = MutableLiveData<Event<Any>>()
    val nextEvent: LiveData<Event<Any>> get() = nextData
    private val closeData = MutableLiveData<Event<Any>>()
    val closeEvent: LiveData<Event<Any>> get() = closeData

    /** The birth date the sheet was opened with (setBirthDate), to tell whether the picker changed it. */
    private var initialBirthDate: Long? = null

    fun setDisplay(displayBirthDay: DisplayBirthDay) = bindBirthDay(displayBirthDay)

    fun setDate(year: Int, month: Int, day: Int) = updateDate(year, month, day)

    fun setTime(hour: Int, minute: Int, timeText: String? = null) = updateTime(hour, minute, timeText)

    fun setBirthDate(date: Date) {
        initialBirthDate = date.time
        setCalendarTime(date)
    }

    /**
     * A null initialBirthDate never equals a Long, so without setBirthDate any set date counts as
     * changed; an unset date never does.
     */
    fun isDateChanged(): Boolean = isDateSet() && calendar.timeInMillis != initialBirthDate

    /**
     * True while the entry cannot be saved: a field is still empty or the birth date lies in the
     * future.
     */
    fun evaluateAge(): Boolean = isFormEmpty() || (isDateSet() && calendar.after(Calendar.getInstance()))

    fun reset() = clearForm()

    /** Reloads the saved birthdays, e.g. after they were edited in the birthday list. */
    fun refresh(context: Context, fromChat: Boolean) = loadBirthDays(context, true)

    fun onSaveClicked() {
        nextData.setValue(Event(Unit))
    }

    fun onCancelClicked() {
        deleteData.setValue(Event(Unit))
    }

    fun onCloseClick() {
        closeData.setValue(Event(Unit))
    }

    fun onConfirmClick() {
        unknownTimeData.setValue(Event(Unit))
    }

    fun onListClick() {
        showListData.setValue(Event(Unit))
    }

    /**
     * Save success posts both doneData and a true result; the error path posts only a false
     * result, so doneData fires only on success.
     */
    private fun onSaved() {
        doneData.setValue(Event(Unit))
        saveResultData.setValue(Event(true))
    }

    private fun onUpdated() {
        doneData.setValue(Event(Unit))
        saveResultData.setValue(Event(true))
    }

    /**
     * Unlike save and update, a deletion posts no saveResultData and only signals done.
     */
    private fun onDeleted() {
        AnalyticsHub.instance().track(ProfileEvent.DeletedBirthday)
        doneData.setValue(Event(Unit))
    }

    // Posts the event of the first empty field, in form order
    private fun validateFields() {
        // An empty relationship posts invalidData rather than relationClickData; when no field is
        // empty, nothing is posted.
        when {
            name.get().isNullOrEmpty() -> {
                nameEmptyData.setValue(Event(Unit))
            }
            dateText.get().isNullOrEmpty() -> {
                birthDayClickData.setValue(Event(Unit))
            }
            birthTime.get().isNullOrEmpty() -> {
                birthTimeClickData.setValue(Event(Unit))
            }
            gender.get().isNullOrEmpty() -> {
                genderClickData.setValue(Event(Unit))
            }
            relationship.get().isNullOrEmpty() -> {
                invalidData.setValue(Event(Unit))
            }
        }
    }

    /**
     * Null and empty strings both count as empty; bindBirthDay turns nulls into empty strings, so
     * a freshly cleared form reports true.
     */
    private fun hasEmptyField(): Boolean {
        return name.get().isNullOrEmpty() ||
                dateText.get().isNullOrEmpty() ||
                birthTime.get().isNullOrEmpty() ||
                gender.get().isNullOrEmpty() ||
                relationship.get().isNullOrEmpty()
    }

    /**
     * Selects only the saved birthdays whose seq equals the given one and deselects the add
     * button; if several match, the last one ends up in selectedBirthDayData. Flags are changed on
     * the existing items and history itself is not reassigned.
     */
    fun updateFromDisplay(birthDay: DisplayBirthDay) {
        bindBirthDay(birthDay)
        history.value.forEach {
            when (it) {
                is SelectableItem.SelectableBirthDay -> {
                    it.setSelected(birthDay.seq == it.birthDay.seq)
                    if (it.isSelected()) {
                        selectedBirthDayData.setValue(it.birthDay)
                    }
                }
                is SelectableItem.SelectableAddButton -> {
                    it.setSelected(false)
                }
            }
        }
        editModeData.setValue(Event(false))
    }

    /**
     * Owners are skipped. With all five fields filled it posts invalidData; otherwise
     * validateFields prompts the first empty field, e.g. name filled but date empty posts
     * birthDayClickData.
     */
    fun onSubmit() {
        if (owner.get()) return
        if (!hasEmptyField()) {
            invalidData.setValue(Event(Unit))
        } else {
            validateFields()
        }
    }


    fun onTimeClick() {
        timeClickData.setValue(Event(Unit))
    }

    fun onOwnerClick() {
        ownerClickData.setValue(Event(Unit))
    }

    /**
     * subscribeOn moves the repository work to the io scheduler wherever it sits in the chain,
     * while observeOn delivers results on the main thread that the setValue calls need.
     */
    fun saveBirthDay(birthDay: BirthDay) {
        val disposable = birthdayRepository.addBirthDay(birthDay)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onSaved() }, { saveResultData.setValue(Event(false)) })
        disposables.add(disposable)
    }

    /**
     * Same threading and result path as saveBirthDay, with success going to onUpdated.
     */
    fun updateBirthDay(birthDay: BirthDay) {
        val disposable = birthdayRepository.updateBirthDay(birthDay)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onUpdated() }, { saveResultData.setValue(Event(false)) })
        disposables.add(disposable)
    }

    /**
     * True only once both a date and a time have been written since the last clear, or after
     * setCalendarTime.
     */
    fun isDateTimeSet(): Boolean {
        return calendar.isSet(Calendar.YEAR) &&
                calendar.isSet(Calendar.MONTH) &&
                calendar.isSet(Calendar.DAY_OF_MONTH) &&
                calendar.isSet(Calendar.HOUR_OF_DAY) &&
                calendar.isSet(Calendar.MINUTE)
    }

    fun isFormEmpty(): Boolean {
        return name.get().isNullOrEmpty() ||
                dateText.get().isNullOrEmpty() || birthTime.get().isNullOrEmpty() ||
                gender.get().isNullOrEmpty() || relationship.get().isNullOrEmpty()
    }

    /**
     * dispose, unlike the clear in onDestroyView, also makes the container dispose anything added
     * afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun isTimeSet(): Boolean {
        return calendar.isSet(Calendar.HOUR_OF_DAY)
                && calendar.isSet(Calendar.MINUTE)
    }

    fun isDateSet(): Boolean {
        return calendar.isSet(Calendar.YEAR)
                && calendar.isSet(Calendar.MONTH)
                && calendar.isSet(Calendar.DAY_OF_MONTH)
    }


    /**
     * The result is copied into a new ArrayList before it is posted to birthDayListData.
     */
    fun loadRelationList() {
        val single = birthdayRepository.getRelationList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val subscribe = RxUtil.subscribeSingle(single) { list ->
            birthDayListData.setValue(ArrayList(list))
        }
        disposables.add(subscribe)
    }

    /**
     * A null seq sends nothing and posts no event; a failed removal is swallowed, so only success
     * reaches onDeleted.
     */
    fun deleteBirthDay(birthDay: BirthDay) {
        val seq = birthDay.seq
        if (seq != null) {
            val disposable = birthdayRepository.removeBirthDay(seq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ onDeleted() }, { })
            disposables.add(disposable)
        }
    }

    /**
     * Setting timeInMillis recomputes every calendar field, so isDateSet and isTimeSet become
     * true; the text fields are not updated here.
     */
    fun setCalendarTime(date: Date) {
        calendar.timeInMillis = date.time
    }


    /**
     * With reset false nothing happens. history is emptied at once, before the fetch returns; on
     * success the first birthday is selected, published and bound to the form. An empty result
     * leaves only the add button, and the form stays as it was.
     */
    fun loadBirthDays(context: Context, reset: Boolean) {
        if (reset) {
            history.clear()
            val single = birthdayRepository.getBirthDayList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
            val subscribe = RxUtil.subscribeSingle(single) { list ->
                history.add(SelectableItem.SelectableAddButton(false))
                val items = list.mapIndexed { index, birthDay ->
                    if (index == 0) {
                        selectedBirthDayData.setValue(birthDay)
                        bindBirthDay(birthDay.toDisplay(context))
                        SelectableItem.SelectableBirthDay(true, birthDay)
                    } else {
                        SelectableItem.SelectableBirthDay(false, birthDay)
                    }
                }
                history.addAll(items)
            }
            disposables.add(subscribe)
        }
    }

    /**
     * A given timeText is shown as is; otherwise the text is formatted from calendar, e.g.
     * setTime(7, 5) shows the formatted hour 7, minute 5.
     */
    fun updateTime(hour: Int, minute: Int, timeText: String? = null) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        timeText?.let { birthTime.set(it) } ?: birthTime.set(formatHourMinute(Date(calendar.timeInMillis)))
    }

    /**
     * clear disposes running subscriptions but keeps disposables usable for calls made after the
     * view returns.
     */
    override fun onDestroyView() {
        disposables.clear()
    }

    /**
     * month is zero-based as in Calendar.MONTH, so updateDate(year, 1, 30) asks for day 30 of
     * February, which the default lenient Calendar rolls into March when timeInMillis is read.
     */
    fun updateDate(year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        dateText.set(formatIsoDate(Date(calendar.timeInMillis)))
    }

    /**
     * Nulls become empty strings. Each field whose value changes notifies the shared callback, so
     * one bind can post changedData up to five times; owner is not watched, and the calendar is
     * left untouched.
     */
    fun bindBirthDay(displayBirthDay: DisplayBirthDay) {
        name.set(displayBirthDay.name ?: "")
        dateText.set(displayBirthDay.birthDay ?: "")
        birthTime.set(displayBirthDay.birthTime ?: "")
        gender.set(displayBirthDay.gender ?: "")
        relationship.set(displayBirthDay.relationShip?.value ?: "")
        owner.set(displayBirthDay.isOwner)
    }

    /**
     * Binds a blank BirthDay's display built with a null context, resets the selection and unsets
     * the calendar, so isDateSet is false again.
     */
    fun clearForm() {
        bindBirthDay(BirthDay().toDisplay(null))
        selectedBirthDayData.setValue(BirthDay())
        calendar.clear()
    }

    /**
     * Moves the selection from every saved birthday to the add button, empties the form and
     * signals edit mode; updateFromDisplay signals it off again.
     */
    fun enterEditMode() {
        history.value.forEach {
            when (it) {
                is SelectableItem.SelectableBirthDay -> {
                    it.setSelected(false)
                }
                is SelectableItem.SelectableAddButton -> {
                    it.setSelected(true)
                }
            }
        }
        clearForm()
        editModeData.setValue(Event(true))
    }

    fun onNameClick() {
        nameEmptyData.setValue(Event(Unit))
    }

    /**
     * The picker event is posted only when every field is filled; otherwise the first empty field
     * is prompted, which is this same event when the date is the first gap.
     */
    fun onBirthDayClick() {
        if (!hasEmptyField()) {
            birthDayClickData.setValue(Event(Unit))
        } else {
            validateFields()
        }
    }

    /**
     * Same rule as onBirthDayClick; it posts birthTimeClickData directly only on a complete form.
     */
    fun onBirthTimeClick() {
        if (!hasEmptyField()) {
            birthTimeClickData.setValue(Event(Unit))
        } else {
            validateFields()
        }
    }

    fun onDateClick() {
        dateClickData.setValue(Event(Unit))
    }

    fun onRelationClick() {
        relationClickData.setValue(Event(Unit))
    }

    /**
     * Same rule as onBirthDayClick, for the gender prompt.
     */
    fun onGenderClick() {
        if (!hasEmptyField()) {
            genderClickData.setValue(Event(Unit))
        } else {
            validateFields()
        }
    }

    // Entries of the birthday selector: saved birthdays and the add button
    sealed class SelectableItem(private var stored: Boolean) {
        abstract fun isSelected(): Boolean
        abstract fun setSelected(selected: Boolean)
        /**
         * isSelected and setSelected use the subclass's own flag, so selection is changed in place
         * on the item held in history.
         */
        class SelectableBirthDay(private var selected: Boolean, val birthDay: BirthDay) :
            SelectableItem(selected) {
            override fun isSelected(): Boolean {
                return selected
            }

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }
        }

        class SelectableAddButton(private var selected: Boolean) : SelectableItem(selected) {
            override fun isSelected(): Boolean {
                return selected
            }

            override fun setSelected(selected: Boolean) {
                this.selected = selected
            }
        }
    }
}
