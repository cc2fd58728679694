/*
 * Keeps a month and day chosen with pickers, keeps the largest allowed day in step with the month,
 * and turns a valid pair into a birthday update. Both observers republish validity, which is true
 * only while month and day are both positive.
 */
package app.dormant

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableInt
import app.analytics.AccountEvent
import app.common.util.observe
import com.evnetra.hellobot.user.model.AttributeScreenType
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import user.remote.UserApi
import analytics.Analytics
import tracking.AnalyticsHub

class PickerValueModel(private val api: UserApi) : BaseObservable() {
    val month = ObservableInt(1)
    val day = ObservableInt(1)
    val maxDay = ObservableInt(31)
    val validity = BehaviorSubject.createDefault(false)

    private val screenType = AttributeScreenType.BirthWithoutYear

    private fun isEnabled(): Boolean {
        return month.get() > 0 && day.get() > 0
    }

    init {
        month.observe{
            validity.onNext(isEnabled())

            val tempMonth = month.get()

            // February is capped at 29. Among the other months, odd months from 1 to 7 and even
            // months from 8 to 12 get 31 days and the rest get 30, so month 7 gives 31, month 8
            // gives 31 and month 9 gives 30.
            val maxDay = when {
                // 2월 29일 고정
                tempMonth == 2 -> 29

                // 홀수 1~7월
                tempMonth <  8 && tempMonth % 2 != 0 -> 31

                // 짝수 8~12월
                tempMonth >= 8 && tempMonth % 2 == 0 -> 31
                else -> 30
            }

            this.maxDay.set(maxDay)
        }

        day.observe {
            validity.onNext(isEnabled())
        }
    }

    fun saveBirthday(isNew: Boolean): Single<out Any>? {
        val month = this.month.get()
        val day = this.day.get()

        if (isEnabled()) {
            Analytics.RelationAnalytics.logBirthday(month, day)

            AnalyticsHub.instance().send(
                AccountEvent.MyInfoScreen.ClickMyInfoDate(screenType, isNew, -1, month, day)
            )

            return api.updateBirthdayAge(month = month, day = day)
        } else {
            return null
        }
    }
}
