/*
 * Runs the signup confirmation step, where the user types a four-character code sent to their
 * email. Observable fields hold the email, the code and flags for code completeness, loading and
 * resend. confirm sends the email and code to the confirm-signup API and reports the resulting
 * account type through onConfirm, while resend defers to the supplied callback. The nested binding
 * adapters let layouts build a title from the email and two-way bind the code to a
 * NumberInputView.
 */
package app.dormant

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import app.common.util.addOnChange
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.custom.NumberInputView
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.user.model.response.SignResponse
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import user.remote.UserApi

class EmailValidationViewModel(
        private val api: UserApi,
        private val onClickResend: () -> Unit,
        private val onConfirm: (Account.Type) -> Unit
) : DisposableViewModelBase() {

    val email = ObservableField<String>()
    val code = ObservableField<String>()

    /**
     * Starts true. The code listener sets it false once the code reaches exactly 4 characters and
     * never sets it back. The loading listener sets it to the opposite of loading, so going from
     * loading true to false makes it true again.
     */
    val codeIncomplete = ObservableBoolean(true)
    val loading = ObservableBoolean()
    val canResend = ObservableBoolean(true)

    init {
        code.addOnChange {
            if (code.get()?.length == 4) {
                codeIncomplete.set(false)
            }
        }

        loading.addOnChange {
            codeIncomplete.set(!loading.get())
        }
    }

    /**
     * Ignored while a confirmation is in flight or when canResend is false; this class never
     * changes canResend.
     */
    fun resend() {
        if (loading.get() || !canResend.get()) {
            return
        }

        onClickResend()
    }

    /**
     * Codes shorter than 4 characters are ignored and longer ones are sent as typed. Loading is
     * cleared in both showError and onSuccess, so it ends either way.
     */
    fun confirm() {
        val inputEmail = email.get() ?: return
        val inputCode = code.get() ?: return
        if (inputCode.length < 4) {
            return
        }

        loading.set(true)

        disposables += api.confirmSignup(inputEmail, inputCode)
                .subscribeWith(object : FallbackApiErrorObserver<SignResponse>() {
                    override fun showError(error: String) {
                        loading.set(false)
                        api.failHandler.handleError(error)
                    }

                    override fun onSuccess(response: SignResponse) {
                        loading.set(false)
                        onConfirm(response.type)
                    }
                })
    }

    object EmailValidationBindingAdapter {
        @BindingAdapter("validation_title")
        @JvmStatic
        fun setValidationTitle(textView: TextView, email: String?) {
            // A null email leaves the title text unchanged.
            if (email == null) {
                return
            }
            val context = textView.context ?: return
            textView.text = context.getString(R.string.email_input_screen_title_validation, email)
        }

        @BindingAdapter("number_text")
        @JvmStatic
        fun setNumberText(numberInputView: NumberInputView, number: String?) {
            numberInputView.number.set(number)
        }

        @InverseBindingAdapter(attribute = "number_text")
        @JvmStatic
        fun getNumberText(numberInputView: NumberInputView): String? {
            return numberInputView.number.get()
        }

        /**
         * Each call adds another change listener to the view's number field, and that listener
         * triggers the inverse binding so data binding reads getNumberText back into the bound
         * code.
         */
        @BindingAdapter("numberTextAttrChanged")
        @JvmStatic
        fun bindOnChange(numberInputView: NumberInputView, listener: InverseBindingListener?) {
            numberInputView.number.addOnChange {
                listener?.onChange()
            }
        }
    }
}
