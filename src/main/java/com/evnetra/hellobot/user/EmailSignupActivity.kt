/*
 * Signs up by e-mail. LoginFormModel holds the form and sends it to the server. When the server
 * has mailed a code, the model calls onEventLogged, which opens EmailValidationActivity with the
 * address and the sent parameters. Only a RESULT_OK from that screen makes this one finish with
 * RESULT_OK.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chatlog.AppPreferences
import app.databinding.EmailSignUpBinding
import app.dormant.DormantAccountUiState
import app.dormant.LoginFormModel
import app.login.EventCallback
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.handleActivityError
import resource.ResourceProvider
import session.AppSession
import user.remote.AccountRepository

/**
 * Sign-up by e-mail: e-mail, password and the terms; the server mails a code, which
 * EmailValidationActivity confirms. Finishes with RESULT_OK once the account is confirmed.
 */
class EmailSignupActivity : BaseAppCompatActivity(), FailHandler, EventCallback {

    private lateinit var model: LoginFormModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: EmailSignUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_email_signup)
        // This screen is the fail handler of the repository and the EventCallback of the model.
        model = LoginFormModel(
            AccountRepository(AppSession.instance, AppPreferences.instance, this),
            ResourceProvider.getInstance(this), DormantAccountUiState(), this
        )
        binding.setLifecycleOwner(this)
        binding.setModel(model)
    }

    /** The code has been sent to this e-mail address. */
    override fun onEventLogged(eventName: String, extraMap: HashMap<*, *>?) {
        // eventName is passed as the e-mail and extraMap as the sign-up parameters, which
        // EmailValidationActivity reuses to resend the code.
        startActivityForResult(EmailValidationActivity.createIntent(this, eventName, extraMap), REQUEST_VALIDATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled validation leaves the form open for another try.
        if (requestCode == REQUEST_VALIDATION && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        model.clearDisposables()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code matched in onActivityResult.
         */
        private const val REQUEST_VALIDATION = 3101
    }
}
