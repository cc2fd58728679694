/*
 * Holds the gender picked from a radio group and turns it into a save request. Checked-change
 * events store the text of the chosen button, an observer keeps isValid in step with whether that
 * text is non-empty, and saveGender logs analytics and hands back the API call for the caller to
 * run.
 */
package app.dormant

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.analytics.AccountEvent
import app.common.util.observe
import com.evnetra.hellobot.user.model.AttributeScreenType
import com.evnetra.hellobot.user.model.RegisterButtonType
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import user.remote.UserApi
import analytics.Analytics
import tracking.AnalyticsHub

class GenderSelectListener(private val api: UserApi) : BaseObservable() {
    private val genderField = ObservableField<String>()

    val isValid = BehaviorSubject.createDefault(false)

    private val screenType = AttributeScreenType.Gender

    val gender: String?
        get() = this.genderField.get()

    init {
        genderField.observe {
            isValid.onNext(!genderField.get().isNullOrEmpty())
        }
    }

    fun onGenderChecked(radioGroup: RadioGroup, checkedId: Int) {
        val button = radioGroup.findViewById<RadioButton>(checkedId)
        // When no button with checkedId is found, the field becomes null, so isValid drops to
        // false.
        genderField.set(button?.text?.toString())
    }

    fun saveGender(isNew: Boolean): Single<*>? {
        val gender = this.gender ?: return null

        Analytics.RelationAnalytics.logAttribute(screenType, gender)
        AnalyticsHub.instance().send(AccountEvent.MyInfoScreen.ClickMyInfo(screenType, isNew, RegisterButtonType.Done, gender))

        return api.updateProperty(screenType.value, gender)
    }
}
