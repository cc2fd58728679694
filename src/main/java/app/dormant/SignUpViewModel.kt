/*
 * Recovers a dormant account once the required policy terms are agreed. The agreement flags live
 * in `DormantAccountUiState`. Tapping sign-up checks three of them and either calls
 * `recoverDormantAccount` or shows a toast. The outcome is posted to `result` as an `Event2`: true
 * on completion and false on error. The static helper enables a button only when all four flags
 * are true.
 */
package app.dormant

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DisposableViewModelBase
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.custom.ToastUtil
import livedata.Event2
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import user.remote.UserApi

class SignUpViewModel(private val api: UserApi, val policyAgreeViewModel: DormantAccountUiState) : DisposableViewModelBase() {
	private val _result = MutableLiveData<Event2<Boolean>>()
	val result: LiveData<Event2<Boolean>> = _result

	companion object {
		@JvmStatic
		fun setEnabledIfAllAgreed(button: Button, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
			// For example, three true flags and one false flag leave the button disabled.
			button.isEnabled = first && second && third && fourth
		}
	}

	private fun submitSignUp(context: Context) {
		val vm = policyAgreeViewModel
		// All three flags must be set. If any one is false, the toast is shown and no request is
		// sent.
		if (vm.signupTermsService.get() && vm.signupTermsPrivacy.get() && vm.signupTermsMarketing.get()) {
			disposables += api.recoverDormantAccount()
					.subscribeWith(object : ErrorSubscriber() {
						override fun showError(error: String) {
							// False is posted before the fail handler runs, so observers learn of
							// the failure even if the handler shows its own error.
							_result.setValue(Event2(false))
							api.failHandler.handleError(error)
						}

						override fun onComplete() {
							_result.setValue(Event2(true))
						}
					})
		} else {
			ToastUtil.show(context, R.string.signup_screen_toast_plz_agree_policy, 0)
		}
	}

	fun onSignUpClick(view: View) {
		val context = view.context
		submitSignUp(context)
	}
}
