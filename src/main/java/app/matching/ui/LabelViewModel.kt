/*
 * Turns a timestamp into a date label. setTimestamp stores the value, and an observer reformats it
 * with the constructor's pattern into formattedDate, which the binding reads through
 * getFormattedDate.
 */
package app.matching.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import app.common.util.DateFormatter
import app.common.util.observe

class LabelViewModel(dateFormat: String) : BaseObservable() {
    private val formattedDate: ObservableField<String> = ObservableField()
    private val timestamp: ObservableLong = ObservableLong()

    init {
        timestamp.observe { formattedDate.set(DateFormatter.format(it.get(), dateFormat)) }
    }

    fun getFormattedDate(): ObservableField<String> {
        return formattedDate
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp.set(timestamp)
    }
}
