/*
 * Keeps the date picker's year, month and day as observables and republishes a validity flag on
 * each change through a BehaviorSubject, so new subscribers get the latest value at once. submit
 * sends the date to UserApi only while it is valid.
 */
package app.dormant

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.common.util.observe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import user.remote.UserApi
import java.util.Calendar

/**
 * The date picker's birthday: year, zero-based month and day of month, with the dates the picker
 * allows (from 1900 to today). Valid once a year is chosen.
 */
class BirthdayState(private val api: UserApi) : BaseObservable() {
    val year = ObservableInt(DEFAULT_YEAR)
    val month = ObservableInt(0)
    val dayOfMonth = ObservableInt(1)
    val isOpen = ObservableBoolean()
    val validity = BehaviorSubject.createDefault(false)

    /**
     * Computed once when the state is built. Only the year, month and day are set, so the time of
     * day comes from that moment.
     */
    val minDate: Long = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) }.timeInMillis
    val maxDate: Long get() = System.currentTimeMillis()

    /**
     * Month is not checked, so month 0 passes, while a year or day of 0 fails.
     */
    private fun isValid() = year.get() > 0 && dayOfMonth.get() > 0

    init {
        year.observe { validity.onNext(isValid()) }
        month.observe { validity.onNext(isValid()) }
        dayOfMonth.observe { validity.onNext(isValid()) }
        validity.onNext(isValid())
    }

    /** The update request of the chosen date (month sent one-based), or null when it is not valid. */
    fun submit(isNew: Boolean): Single<String>? =
        if (isValid()) api.updateBirthday(year.get(), month.get() + 1, dayOfMonth.get()) else null

    companion object {
        const val DEFAULT_YEAR = 1995
    }
}
