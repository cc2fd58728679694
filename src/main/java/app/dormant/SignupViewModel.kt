/*
 * Forwards sign-up screen taps to an AccountCallback, mapping each login button to its
 * Account.Type. It also holds a loading flag that showLoading turns on, which getLoading exposes
 * read-only as LiveData.
 */
package app.dormant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.login.AccountCallback
import com.evnetra.hellobot.user.model.Account

class SignupViewModel(
    private val listener: AccountCallback,
) {
    private val loading = MutableLiveData(false)

    fun onCloseClick() {
        listener.onClose()
    }

    fun showLoading() {
        // setValue must run on the main thread, as LiveData requires.
        loading.setValue(true)
    }

    fun onSignUpClick() {
        listener.onSignUp()
    }

    fun onHelpClick() {
        listener.onHelp()
    }

    fun onFacebookClick() {
        listener.onLogin(Account.Type.Facebook)
    }

    fun onKakaoClick() {
        listener.onLogin(Account.Type.Kakao)
    }

    fun onLineClick() {
        listener.onLogin(Account.Type.Line)
    }

    fun onTwitterClick() {
        listener.onLogin(Account.Type.Twitter)
    }

    fun onEmailClick() {
        listener.onLogin(Account.Type.Email)
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }
}
