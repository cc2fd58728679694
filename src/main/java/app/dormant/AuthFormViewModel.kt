/*
 * Drives an email/password sign-in form through data binding: the inputs, their error texts and a
 * loading flag are observable, so the layout follows them as they change. A sign-in click sets a
 * flag that turns on live validation. It then checks both fields and, only if both pass, calls the
 * sign-in API and tracks the attempt. On success the session is marked signed in, and the response
 * either posts a navigation event for dormant accounts or hands the activity to the sign-in
 * navigator. Subclasses may override signIn, isInputValid and clearDisposables.
 */
package app.dormant

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.addOnChange
import app.common.util.getActivity
import app.common.util.isValidEmail
import app.common.util.isValidPassword
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.PasswordResetActivity
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.user.model.response.SignResponse
import livedata.Event2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import network.SignInNavigator
import resource.ResourceProvider
import session.AppSession
import analytics.Analytics
import user.remote.UserApi

open class AuthFormViewModel(
        protected val api: UserApi,
        private val provider: ResourceProvider
) : BaseObservable() {

    /**
     * Holds every sign-in request; because clearDisposables calls dispose rather than clear, any
     * request added after that is disposed as soon as it is added.
     */
    private val disposables = CompositeDisposable()

    val email = ObservableField<String>()
    val password = ObservableField<String>()
    /**
     * Each error field is null while its input is valid and holds a localized message otherwise,
     * so the layout can bind to it directly.
     */
    val emailError = ObservableField<String>()
    val passwordError = ObservableField<String>()

    /**
     * Private mutable source exposed read-only below; a dormant-account sign-in is delivered as an
     * Event2 wrapping Unit.
     */
    private val navigationEvent = MutableLiveData<Event2<Unit>>()
    val navigationEvents: LiveData<Event2<Unit>> = navigationEvent

    val loading = ObservableBoolean()
    /**
     * Stays false until the first sign-in click, so typing before then shows no errors; nothing in
     * this class sets it back to false.
     */
    private val clicked = ObservableBoolean()

    /**
     * Sets or clears emailError as a side effect and returns the same verdict, so a caller gets
     * both the UI update and the boolean from one call.
     */
    private fun validateEmail(s: String): Boolean {
        val valid = s.isValidEmail()
        if (valid) {
            emailError.set(null)
        } else {
            emailError.set(provider.context.getString(R.string.account_screen_description_error_email))
        }
        return valid
    }

    private fun validatePassword(s: String): Boolean {
        val valid = s.isValidPassword()
        if (valid) {
            passwordError.set(null)
        } else {
            passwordError.set(provider.context.getString(R.string.account_screen_description_error_password))
        }
        return valid
    }

    /**
     * After the first click, each edit re-validates only the field that changed, so its error
     * appears or disappears as the user types; a null value skips the check.
     */
    init {
        email.addOnChange {
            if (clicked.get()) {
                email.get()?.let(::validateEmail)
            }
        }
        password.addOnChange {
            if (clicked.get()) {
                password.get()?.let(::validatePassword)
            }
        }
    }

    /**
     * Does nothing if the view's context does not resolve to a BaseAppCompatActivity.
     */
    fun onPasswordResetClick(view: View) {
        val activity = view.context.getActivity<BaseAppCompatActivity>() ?: return
        // 111 is the request code for the password reset screen
        activity.startActivityForResult(Intent(activity, PasswordResetActivity::class.java), 111)
    }

    open fun clearDisposables() {
        disposables.dispose()
    }

    /**
     * Returns silently when either field is null and does not validate on its own; onSignInClick's
     * isInputValid check is what guards it.
     */
    open fun signIn(context: Context) {
        val inputEmail = email.get() ?: return
        val inputPassword = password.get() ?: return

        loading.set(true)

        Analytics.RelationAnalytics.trackLogin(Account.Type.Email)

        // doOnError resets loading on an error signal before the observer handles it; on success,
        // onSuccess resets loading itself.
        disposables += api.signinWithEmail(inputEmail, inputPassword)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnError { loading.set(false) }
                .subscribeWith(object : FallbackApiErrorObserver<SignResponse>() {
                    override fun showError(error: String) {
                        api.failHandler.handleError(error)
                    }

                    override fun onSuccess(response: SignResponse) {
                        AppSession.instance.onSignedIn()
                        loading.set(false)
                        // Dormant accounts get a LiveData event through postValue. Other accounts
                        // need an activity for navigation, and if the context does not resolve to
                        // one the method returns after the session is already marked signed in.
                        if (response.isDormant) {
                            navigationEvent.postValue(Event2(Unit))
                        } else {
                            val activity = context.getActivity<BaseAppCompatActivity>() ?: return
                            SignInNavigator.navigate(activity, 0)
                        }
                    }
                })
    }

    /**
     * Both validators run even when the email fails, so both error texts are refreshed in one
     * pass; a null field returns false without touching either error.
     */
    protected open fun isInputValid(): Boolean {
        val inputEmail = email.get() ?: return false
        val inputPassword = password.get() ?: return false

        val isEmailValid = validateEmail(inputEmail)
        val isPassValid = validatePassword(inputPassword)

        return isEmailValid && isPassValid
    }

    /**
     * clicked is set before validation, so later edits re-validate even when this click fails.
     */
    open fun onSignInClick(view: View) {
        clicked.set(true)
        val context = view.context ?: return
        if (!isInputValid()) {
            return
        }
        signIn(context)
    }

    companion object
}
