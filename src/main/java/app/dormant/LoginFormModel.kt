/*
 * Reuses the sign-in form as an email sign-up form that also requires the policy checkboxes held
 * in DormantAccountUiState. Its signIn replaces the base request: it shows a toast and stops
 * unless the service, privacy and marketing terms are all checked. It then builds the request
 * params, tracks two analytics events and calls requestSignup, and on completion hands the email
 * and the same params map to the listener. A binding adapter enables the button only when both
 * fields are non-empty, all four boxes are checked and nothing is loading.
 */
package app.dormant

import android.content.Context
import android.widget.Button
import androidx.databinding.BindingAdapter
import app.analytics.AccountEvent
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.util.custom.ToastUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.login.EventCallback
import network.ErrorSubscriber
import resource.ResourceProvider
import tracking.AnalyticsHub
import user.remote.UserApi
import java.util.HashMap

class LoginFormModel(
        api: UserApi,
        provider: ResourceProvider,
        private val policyAgreeViewModel: DormantAccountUiState,
        private val listener: EventCallback
) : AuthFormViewModel(api, provider) {
    /**
     * A separate set from the base class's. clearDisposables disposes it along with the base set.
     */
    private val disposables3 = CompositeDisposable()

    fun getPolicyAgreeViewModel(): DormantAccountUiState {
        return policyAgreeViewModel
    }

    /**
     * Disposes the base class's set first and then this class's own set.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        disposables3.dispose()
    }

    /**
     * Still reached only after onSignInClick's validation passes. The age box is not checked here;
     * only the binding adapter below requires it.
     */
    override fun signIn(context: Context) {
        val policyAgree = policyAgreeViewModel
        if (!policyAgree.signupTermsService.get() ||
            !policyAgree.signupTermsPrivacy.get() ||
            !policyAgree.signupTermsMarketing.get()) {

            ToastUtil.show(context, R.string.signup_screen_toast_plz_agree_policy, 0)
            return
        }

        val inputEmail = email.get() ?: return
        val inputPassword = password.get() ?: return

        loading.set(true)

        // agreeAcceptMarketing is read again here and was already required to be true by the check
        // above.
        val params = HashMap<String, Any>().apply {
            put("email", inputEmail)
            put("password", inputPassword)
            put("agreeAcceptMarketing", policyAgree.signupTermsMarketing.get())
        }

        // The age agreement is passed only to this analytics event, not to the request params.
        AnalyticsHub.instance().track(AccountEvent.SignUpRequestWithEmail(policyAgree.signupTermsAge.get()))
        val type = Account.Type.Email
        AnalyticsHub.instance().track(AccountEvent.LoginEvent.SignUpRequest(type.value))

        // Completion carries no value; showError clears loading and forwards the message, and
        // onComplete does the success work.
        disposables3 += api.requestSignup(type, params)
                .subscribeWith(object : ErrorSubscriber() {
                    override fun showError(error: String) {
                        loading.set(false)
                        api.failHandler.handleError(error)
                    }

                    // The listener runs before loading is cleared.
                    override fun onComplete() {
                        listener.onEventLogged(inputEmail, params)
                        loading.set(false)
                    }
                })
    }

    companion object {
        @JvmStatic
        @BindingAdapter("button_enabled_for_login", "email", "password", "service_terms_checked",
            "age_checked", "privacy_terms_checked", "marketing_terms_checked", "button_loading")
        /**
         * Example: email "a", password "b", all four boxes checked and loading false enable the
         * button; an empty field, any unchecked box or loading true disables it.
         */
        fun applyEnabled(button: Button, email: String?, password: String?,
         serviceChecked: Boolean, ageChecked: Boolean, privacyChecked: Boolean,
         marketingChecked: Boolean, loading: Boolean) {
            val enabled =
                    !email.isNullOrEmpty() &&
                    !password.isNullOrEmpty() &&
                    serviceChecked &&
                    privacyChecked &&
                    ageChecked &&
                    marketingChecked &&
                    !loading
            button.isEnabled = enabled
        }
    }
}
