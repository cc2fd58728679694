/*
 * Backs a password-reset form with one email field, its error text and a flag that enables the
 * submit button. Submitting a valid address disables the button and calls the reset API. Success
 * tracks an event and finishes the reset activity with RESULT_OK, while failure re-enables the
 * button.
 */
package app.dormant

import android.app.Activity
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.AccountEvent
import app.common.util.getActivity
import app.common.util.isValidEmail
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.PasswordResetActivity
import tracking.AnalyticsHub
import user.remote.UserApi

class EditTextViewModel(api: UserApi) : BaseObservable() {

    private val accountApi = api
    val email = ObservableField<String>()
    val submitEnabled = ObservableBoolean(true)

    val emailError = ObservableField<String>()

    /**
     * An invalid address only sets the error text and leaves the button enabled; a null field or
     * context does nothing.
     */
    fun onClickSubmit(view: View) {
        val inputEmail = email.get() ?: return
        val context = view.context ?: return
        if (inputEmail.isValidEmail()) {
            emailError.set(null)
            submitEnabled.set(false)
            accountApi.resetPassword(inputEmail, {
                AnalyticsHub.instance().track(AccountEvent.SendEmailForPassword)
                context.getActivity<PasswordResetActivity>()?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }, {
                submitEnabled.set(true)
            })
        } else {
            emailError.set(context.getString(R.string.account_screen_description_error_email))
        }
    }
}
