/*
 * Runs the whole sign-in screen as one activity that swaps its content view between the button
 * list and the e-mail log-in form. SignupViewModel is handed this activity, which implements
 * AccountCallback, so onClose, onSignUp, onHelp and onLogin here answer its buttons. SNS logins go
 * through SocialLogin, whose token callback calls signinWithSns. E-mail sign-up and
 * dormant-account recovery run as child activities, and a RESULT_OK from either ends in
 * SignInNavigator.navigate. emailForm is non-null exactly while the form is shown, which drives
 * back handling and cleanup.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.chatlog.AppPreferences
import app.databinding.SigninEmailBinding
import app.databinding.SignupPolicyBinding
import app.dormant.AuthFormViewModel
import app.dormant.SignupViewModel
import app.login.AccountCallback
import app.login.SocialLogin
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.user.model.response.SignResponse
import com.evnetra.hellobot.util.custom.ToastUtil
import failure.FailHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import network.SignInNavigator
import network.handleActivityError
import resource.ResourceProvider
import session.AppSession
import user.remote.AccountRepository

/**
 * Sign-up and log-in: the SNS buttons (Kakao, Facebook, LINE, Twitter), e-mail sign-up and e-mail
 * log-in. Finishes with RESULT_OK once the user is signed in.
 */
class SignupActivity : BaseAppCompatActivity(), AccountCallback, FailHandler {

    /**
     * Holds the SNS sign-in requests; onDestroy disposes it, so a pending answer cannot reach a
     * finished activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * The repository is built on first use rather than at construction, before the activity has
     * been created; it is handed this activity.
     */
    private val repository by lazy { AccountRepository(AppSession.instance, AppPreferences.instance, this) }
    /**
     * The token from a Kakao or Facebook SDK login goes straight to signinWithSns.
     */
    private val socialLogin = SocialLogin { type, token -> signinWithSns(type, token) }
    private lateinit var viewModel: SignupViewModel
    private var emailForm: AuthFormViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SignupViewModel(this)
        showButtons()
        // The optional message extra set by createIntent is shown once as a short toast; a null
        // message shows nothing.
        intent.getStringExtra(EXTRA_MESSAGE)?.let { ToastUtil.showToastMessage(this, it, 0) }
    }

    private fun showButtons() {
        // Clearing the form reference first makes the next back press leave the screen instead of
        // reopening the buttons.
        emailForm = null
        // setContentView replaces whatever was shown, the e-mail form included, so this also
        // serves as the way back from it.
        val binding: SignupPolicyBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        binding.setViewModel(viewModel)
        val container = findViewById<ViewGroup>(R.id.view_btn)
        // Each button layout is inflated into view_btn in BUTTONS order and given the same
        // viewModel variable.
        for (layout in BUTTONS) {
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), layout, container, true)
                .setVariable(BR.viewModel, viewModel)
        }
    }

    /**
     * Closing reports RESULT_CANCELED to whoever started this screen under REQUEST_LOGIN.
     */
    override fun onClose() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onSignUp() {
        startActivityForResult(Intent(this, EmailSignupActivity::class.java), REQUEST_EMAIL_SIGNUP)
    }

    override fun onHelp() {
        ToastUtil.show(this, R.string.signup_screen_toast_plz_agree_policy, 0)
    }

    override fun onLogin(type: Account.Type) {
        viewModel.showLoading()
        // Only Kakao, Facebook and Email are handled; any other Account.Type gets the generic
        // error toast.
        when (type) {
            Account.Type.Kakao -> socialLogin.loginWithKakao(this)
            Account.Type.Facebook -> {
                // Facebook needs its callback manager created before each login; onDestroy clears
                // it.
                socialLogin.createCallbackManager()
                socialLogin.loginWithFacebook(this)
            }
            Account.Type.Email -> showEmailForm()
            else -> ToastUtil.show(this, R.string.common_toast_error, 0)
        }
    }

    private fun showEmailForm() {
        // The form replaces the content view inside this same activity rather than opening a new
        // one; emailForm records that it is showing.
        val binding: SigninEmailBinding = DataBindingUtil.setContentView(this, R.layout.activity_email_signin)
        val form = AuthFormViewModel(repository, ResourceProvider.getInstance(this))
        // Each navigation event is consumed once through getContentIfNotHandled and opens the
        // dormant-account screen under REQUEST_DORMANT; a RESULT_OK from that screen then
        // navigates as a sign-in.
        form.navigationEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { startActivityForResult(Intent(this, DormantAccountActivity::class.java), REQUEST_DORMANT) }
        }
        binding.setLifecycleOwner(this)
        binding.setViewModel(form)
        emailForm = form
    }

    private fun signinWithSns(type: Account.Type, token: String) {
        // The third argument is passed as null; the subscription is kept in disposables so
        // onDestroy can cancel it.
        disposables += repository.signinWithSns(type, token, null)
            .subscribeWith(object : FallbackApiErrorObserver<SignResponse>() {
                // Errors take the same onFail path as the repository's own failures.
                override fun showError(error: String) = onFail(error)

                override fun onSuccess(response: SignResponse) {
                    // The session is marked signed in before either branch, so a dormant account
                    // already counts as signed in while the dormant screen is shown.
                    AppSession.instance.onSignedIn()
                    if (response.isDormant) {
                        startActivityForResult(Intent(this@SignupActivity, DormantAccountActivity::class.java), REQUEST_DORMANT)
                    } else {
                        SignInNavigator.navigate(this@SignupActivity, 0)
                    }
                }
            })
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that socialLogin consumes stops here, so SDK request codes never reach the
        // checks below.
        if (socialLogin.handleActivityResult(requestCode, resultCode, data)) return
        // Only the two child screens started here lead to navigation, and only when they answer
        // RESULT_OK; a cancel leaves this screen as it was.
        if ((requestCode == REQUEST_EMAIL_SIGNUP || requestCode == REQUEST_DORMANT) && resultCode == Activity.RESULT_OK) {
            SignInNavigator.navigate(this, 0)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from the e-mail form returns to the buttons; back from the buttons leaves the
        // screen.
        if (emailForm != null) showButtons() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases the e-mail form's subscriptions when the form is still being shown.
        emailForm?.clearDisposables()
        socialLogin.clearCallbackManager()
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_REFERRER = "referrer"
        const val EXTRA_TAB = "tab"
        /**
         * Every start helper below launches this screen with this request code, so callers match
         * it in their own result handling.
         */
        const val REQUEST_LOGIN = 3001
        private const val REQUEST_EMAIL_SIGNUP = 3002
        private const val REQUEST_DORMANT = 3003

        private val BUTTONS = intArrayOf(
            R.layout.button_kakao_signup, R.layout.button_facebook_signup, R.layout.button_line_signup,
            R.layout.button_twitter_signup, R.layout.button_email_signup, R.layout.button_email_signin
        )

        /**
         * The tab is stored by its enum name; a null message, referrer or tab is stored as a null
         * extra and reads back as null.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, message: String?, referrer: String?, tab: MainTab? = null): Intent =
            Intent(context, SignupActivity::class.java)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_REFERRER, referrer)
                .putExtra(EXTRA_TAB, tab?.name)

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity?, message: String?, referrer: String?, tab: MainTab? = null) {
            // A null activity starts nothing; otherwise the result comes back to that activity
            // under REQUEST_LOGIN.
            activity?.startActivityForResult(createIntent(activity, message, referrer, tab), REQUEST_LOGIN)
        }

        @JvmStatic
        fun start(fragment: Fragment, message: String?, referrer: String?) {
            // A fragment that is not attached to a context starts nothing.
            val context = fragment.context ?: return
            fragment.startActivityForResult(createIntent(context, message, referrer), REQUEST_LOGIN)
        }

        @JvmStatic
        fun launch(activity: Activity?, message: String?, referrer: String?) = start(activity, message, referrer)

        /** For a fragment that waits for the result (REQUEST_LOGIN). */
        @JvmStatic
        fun startForLogin(activity: Activity?, fragment: Fragment, message: String?, referrer: String?, tab: MainTab?) {
            // The activity is used as the context when given, and the fragment's own context is
            // the fallback; with neither, nothing starts. The result still comes back to the
            // fragment.
            val context = activity ?: fragment.context ?: return
            fragment.startActivityForResult(createIntent(context, message, referrer, tab), REQUEST_LOGIN)
        }

        /** From an error answer (please log in). */
        @JvmStatic
        fun popSignup(activity: Activity?, message: String?, referrer: String?) = start(activity, message, referrer)

        @JvmStatic
        fun openSignup(context: Context?, message: String?, referrer: String?) {
            // An Activity starts the screen for a result. Any other context cannot receive results
            // and needs FLAG_ACTIVITY_NEW_TASK to start an activity; a null context does nothing.
            if (context is Activity) {
                start(context, message, referrer)
            } else if (context != null) {
                context.startActivity(createIntent(context, message, referrer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
