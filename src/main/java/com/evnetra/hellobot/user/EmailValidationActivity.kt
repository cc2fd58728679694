/*
 * Confirms an e-mail sign-up with its mailed code. The address comes from the intent extra, or
 * else from the link's email parameter. A link that carries a code confirms at once. Confirming
 * signs the session in, opens the name step and finishes with RESULT_OK. Resend repeats the
 * sign-up request with the parameters the sign-up screen passed, and blocks the resend button
 * while it runs.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chatlog.AppPreferences
import app.databinding.ActivityEmailValidationBindingImpl
import app.dormant.EmailValidationViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import failure.FailHandler
import network.handleActivityError
import session.AppSession
import user.remote.AccountRepository

/**
 * Confirms a sign-up with the code mailed to the address (typed in, or from the e-mail's link:
 * `email` and `code` query parameters). Finishes with RESULT_OK once the account is confirmed,
 * opening the name step of the sign-up (EditNameActivity).
 */
class EmailValidationActivity : BaseAppCompatActivity(), FailHandler {

    private lateinit var viewModel: EmailValidationViewModel
    /**
     * Lazy so that this is a finished activity when the repository is built.
     */
    private val repository by lazy { AccountRepository(AppSession.instance, AppPreferences.instance, this) }
    /**
     * Holds only resend requests. The view model's own work is cleared separately.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEmailValidationBindingImpl = DataBindingUtil.setContentView(this, R.layout.activity_email_validation)
        // The order of the callback matters: sign in first, then open the name step, then return
        // RESULT_OK to the sign-up screen and close.
        viewModel = EmailValidationViewModel(
            repository,
            onClickResend = ::resend,
            onConfirm = {
                AppSession.instance.onSignedIn()
                EditNameActivity.startSignup(this)
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        val link = intent.data
        // The extra wins over the link. With neither, the e-mail is set to null.
        viewModel.email.set(intent.getStringExtra(EXTRA_EMAIL) ?: link?.getQueryParameter("email"))
        // A link with a code confirms without a tap.
        link?.getQueryParameter("code")?.let {
            viewModel.code.set(it)
            viewModel.confirm()
        }
    }

    /** Sends the sign-up request again, for a new code. */
    private fun resend() {
        // The parameters are absent when opened from a link, so there is nothing to resend.
        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, Any> ?: return
        viewModel.canResend.set(false)
        // canResend comes back on success and on error alike.
        disposables += repository.requestSignup(Account.Type.Email, params)
            .doFinally { viewModel.canResend.set(true) }
            .subscribeWith(object : ErrorSubscriber() {
                override fun showError(error: String) = onFail(error)

                override fun onComplete() {}
            })
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        viewModel.clearDisposables()
        // Disposing here drops any resend still running.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_PARAMS = "params"

        /**
         * The params map must be Serializable to travel in the intent; resend reads it back.
         */
        @JvmStatic
        fun createIntent(context: Context, email: String?, params: HashMap<*, *>?): Intent =
            Intent(context, EmailValidationActivity::class.java).putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_PARAMS, params)

        /** From the e-mail's confirmation link. */
        @JvmStatic
        fun start(activity: Activity, deepLinkUri: Uri) {
            activity.startActivity(Intent(activity, EmailValidationActivity::class.java).setData(deepLinkUri))
        }
    }
}
